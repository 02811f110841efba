/*
 * Pages through a list of LessonWords, one page per word, and lets the user select up to five
 * words by id or hide a word for good. The selection state lives in the adapter, so it is shared
 * across pages: tempWordIds, tempWords and the count addedWordsNumber. Each add or remove
 * refreshes a "n/5" heading in the host activity and reports to OnAddedListener.onChecked. The
 * fifth add reports the full id list through onAdded instead of moving to the next page. Hiding
 * stores the id through TinyDB and removes the entry from the list. The context must be an
 * Activity that contains R.id.pager and R.id.textView.
 */
package com.dravovel.high5.aui.base.fragment.selectword

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LessonWords

// Classic PagerAdapter
class MyAdapter(private val context: Context, private val mListener: MyAdapter.OnAddedListener?) : PagerAdapter() {
    /**
     * Stays null until setData is called; getCount reports 0 in that state.
     */
    private var pickWords: MutableList<LessonWords>? = null
    private var addedWordsNumber = 0
    /**
     * Holds the ids of the selected words. It runs parallel to tempWords, which holds their
     * learn-side text, so the same word is added and removed from both lists together.
     */
    private val tempWordIds: MutableList<String> = arrayListOf()
    private val tempWords: MutableList<String> = arrayListOf()

    fun setData(pickWords: MutableList<LessonWords>) {
        this.pickWords = pickWords
        notifyDataSetChanged()
    }

    private fun isSimilarWordAdded(word: String) : Boolean {
        return tempWords.contains(word)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Returning POSITION_NONE makes ViewPager destroy and recreate every page on
     * notifyDataSetChanged, so a hidden word disappears and the selection state is redrawn.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.fragment_pager_list, collection, false) as ViewGroup
        val btnHideWord = layout.findViewById(R.id.btnHideWord) as Button
        val pager = (context as Activity).findViewById(R.id.pager) as ViewPager
        // The counter heading belongs to the activity rather than to the page, so every page
        // writes to the same TextView.
        val mHeadingText = (context as Activity).findViewById(R.id.textView) as TextView
        val txtLearn = layout.findViewById(R.id.txtLearn) as TextView
        val txtMain = layout.findViewById(R.id.txtMain) as TextView
        val type = layout.findViewById(R.id.txtType) as TextView
        val btnAdd = layout.findViewById<Button>(R.id.btnAdd)
        mHeadingText.text = context.getString(R.string.number_of_chosen_words) + " " + addedWordsNumber + "/" + 5
        txtLearn.text = pickWords!![position].wordLearn
        txtMain.text = pickWords!![position].wordMain
        val typeTitles = (context as Activity).resources.getStringArray(R.array.type_titles)
        // The word's type is a 1-based index into type_titles: a type of 1 picks typeTitles[0].
        if (typeTitles[pickWords!![position].type.toInt() - 1] != null) {
            type.text = typeTitles[pickWords!![position].type.toInt() - 1]
        } else {
            type.text = ""
        }
        // Pages are recreated often, so a word already in tempWordIds is redrawn in the "remove"
        // state with its hide button concealed.
        for (s in tempWordIds) {
            if (s == pickWords!![position].wordId) {
                btnHideWord.visibility = View.INVISIBLE
                btnAdd.text = context.getString(R.string.remove)
                btnAdd.background = ContextCompat.getDrawable(context, R.drawable.btn_rounded_primary)
            }
        }
        btnHideWord.setOnClickListener {
            showHideWordsDialog(position)
        }
        btnAdd.setOnClickListener(View.OnClickListener {
            // The button's current label acts as the toggle state: "add" means not yet selected.
            if (btnAdd.text == context.getString(R.string.add)) {
                // If a word with the same learn text is already selected, the click is ignored,
                // even when its wordId differs.
                if (isSimilarWordAdded(pickWords!![position].wordLearn)) {
                    return@OnClickListener
                }
                // onChecked gets the count before this add, for example 0 for the first word. The
                // removal branch reports the count after decrementing.
                mListener!!.onChecked(addedWordsNumber,true)
                btnHideWord.visibility = View.INVISIBLE
                btnAdd.text = context.getString(R.string.remove)
                btnAdd.background = ContextCompat.getDrawable(context, R.drawable.btn_rounded_primary)
                tempWordIds.add(pickWords!![position].wordId)
                tempWords.add(pickWords!![position].wordLearn)
                addedWordsNumber++
                if (addedWordsNumber == 5) {
                    // When the fifth word is selected, the button stops accepting clicks and the
                    // listener gets the id list. Otherwise the pager moves to the next page.
                    btnAdd.isClickable = false
                    mListener!!.onAdded(tempWordIds)
                } else {
                    pager.currentItem = pager.currentItem + 1
                }
            } else {
                btnHideWord.visibility = View.VISIBLE
                // remove drops only the first matching value from each list.
                tempWordIds.remove(pickWords!![position].wordId)
                tempWords.remove(pickWords!![position].wordLearn)
                btnAdd.text = context.getString(R.string.add)
                btnAdd.background = ContextCompat.getDrawable(context, R.drawable.btn_rounded_green)
                addedWordsNumber--
                mListener!!.onChecked(addedWordsNumber,false)
            }
            mHeadingText.text = context.getString(R.string.number_of_chosen_words) + " " + addedWordsNumber + "/" + 5
        })
        collection.addView(layout)
        return layout
    }

    /**
     * Asks for confirmation before hiding. On confirm, the id is saved and the entry at this
     * position is removed, which shifts later words down by one. notifyDataSetChanged then
     * rebuilds all pages.
     */
    private fun showHideWordsDialog(position: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.hide_the_word))
        builder.setMessage(context.getString(R.string.do_you_want_to_hide_the_word))
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, which -> }
        builder.setPositiveButton(context.getString(R.string.hide)) { dialog, which ->
            setHiddenWords(pickWords!![position].wordId)
            pickWords!!.removeAt(position)
            notifyDataSetChanged()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showHiddenWordsLimitDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.hide_word_limit_title))
        builder.setPositiveButton(context.getString(R.string.okay)) { dialog, which -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Reads the stored collection, appends the id and assigns it back through the hiddenWords
     * property.
     */
    private fun setHiddenWords(wordId: String) {
        val hiddenWords = TinyDB.hiddenWords
        hiddenWords.add(wordId)
        TinyDB.hiddenWords = hiddenWords
    }

    override fun getCount(): Int {
        return if (pickWords == null) {
            0
        } else pickWords!!.size
    }

    interface OnAddedListener {
        fun onAdded(tempWordIds: MutableList<String>)
        fun onChecked(pivot: Int,isAdded:Boolean)
    }

    /**
     * Each page's key object is its own root view, which is why isViewFromObject compares by
     * identity and this method can cast the object straight back to a View.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

}
