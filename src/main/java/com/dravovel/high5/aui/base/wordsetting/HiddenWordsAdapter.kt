/*
 * Shows the hidden words as checkboxes and keeps a list of the checked row positions. Each word's
 * learn-language text is looked up by id on a background thread. Every click updates the position
 * list, passes it to the listener and redraws all rows. setData swaps in new ids and starts a new
 * empty selection list.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.ioThread
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HiddenWordsAdapter(
    val context: Context,
    private var mSelectedItems: ArrayList<Int>,
    private val mListener: OnItemSelectedListener
) : RecyclerView.Adapter<ViewHolderHiddenWords>() {

    private var hiddenWordIds: List<String> = ArrayList()

    fun setData(wordIds: List<String>) {
        this.hiddenWordIds = wordIds
        // A new list is created rather than the old one cleared. A list the caller still holds is
        // then no longer the one this adapter updates.
        mSelectedItems = ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHiddenWords {
        return ViewHolderHiddenWords(
            LayoutInflater.from(context)
                .inflate(R.layout.item_category, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderHiddenWords, position: Int) {
        // The word text is loaded off the main thread and applied on the UI thread
        ioThread {
            try {
                val dataRepository = DataRepository(MyApplication.getInstance())
                val wL: String = TinyDB.localeLearn
                val wM: String = TinyDB.localeMain
                val word: LessonWords =
                    dataRepository.getHidedWordById(hiddenWordIds[position], wL, wM)
                (context as AppCompatActivity).runOnUiThread {
                    holder.checkBox.text = word.wordLearn
                }
            } catch (e: Exception) {
                Log.e("ERRRRRROr", e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        holder.checkBox.isChecked = mSelectedItems.contains(position)
        // This is a click listener, not a checked-change listener, so setting isChecked during
        // bind does not change the selection.
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                mSelectedItems.add(position)
            } else {
                // Kotlin's remove(position) on a list of Int removes the stored value, not an index.
                mSelectedItems.remove(position)
            }
            mListener.onItemSelected(mSelectedItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return hiddenWordIds.size
    }

    interface OnItemSelectedListener {
        fun onItemSelected(mSelected: ArrayList<Int>)
    }
}
