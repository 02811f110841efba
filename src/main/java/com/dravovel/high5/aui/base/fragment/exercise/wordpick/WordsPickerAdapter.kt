/*
 * Binds a RecyclerView of LearnedPlus words. Each row shows the word, a star rating built from six
 * score fields, a favourite toggle kept in TinyDB, and a selection checkbox. Selection lives in
 * each item's checked field. Every change goes to mListener with the word id, whether it comes
 * from a row tap or from setAllChecked and setFavChecked. The bulk setters change the items first
 * and then redraw every row.
 */
package com.dravovel.high5.aui.base.fragment.exercise.wordpick

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus

class WordsPickerAdapter(
    private var items: List<LearnedPlus>,
    val context: Context,
    private val mListener: OnItemSelectedListener
) : RecyclerView.Adapter<ViewHolder>() {

    val tinyDB = TinyDB

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // New drawable instances are made on each bind. The favourite click handler below tells
        // the state by comparing identity with these two objects.
        val offStar = context.getDrawable(R.drawable.ic_heart_passive_32dp)
        val onStar = context.getDrawable(R.drawable.ic_heart_active_32dp)

        holder.txtWordLearn.text = items[position].wordLearn

        if (tinyDB.isFavWord(items[position].wid)) {
            holder.imgFav.setImageDrawable(onStar)
        }
        else {
            holder.imgFav.setImageDrawable(offStar)
        }

        holder.imgFav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The toggle direction comes from which of this bind's drawables is showing, not
                // from a fresh read of TinyDB.
                if (holder.imgFav.drawable == offStar) {
                    holder.imgFav.setImageDrawable(onStar)
                    tinyDB.addFavWord(items[position].wid)
                }
                else {
                    holder.imgFav.setImageDrawable(offStar)
                    tinyDB.deleteFavWord(items[position].wid)
                }
            }

        })

        // The old listener is cleared before isChecked is set. Otherwise, restoring a recycled
        // row's state would fire the previous binding's listener and report a false selection
        // change.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = items[position].checked
        holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Storing the state on the item lets it survive recycling, since the next bind
                // restores the checkbox from this field.
                items[position].checked = isChecked
                mListener.onItemSelected(items[position].wid, isChecked)
            }
        })

        // The six scores are summed, and the rating goes up in steps of 3. For example, a sum of
        // 14 is at least 12 but below 15, so it shows ic_star_2. Only exactly 18 shows three
        // stars. Any sum above 18 falls into the 2.5-star branch.
        val stars: Int = (items[position].lm + items[position].ml + items[position].po +
                items[position].pt + items[position].pv + items[position].sp)

            when {
                stars == 18 -> {
                    holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_3))
                }
                stars >= 15 -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_2_5
                        )
                    )
                }
                stars >= 12 -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_2
                        )
                    )
                }
                stars >= 9 -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_1_5
                        )
                    )
                }
                stars >= 6 -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_1
                        )
                    )
                }
                stars >= 3 -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_0_5
                        )
                    )
                }
                else -> {
                    holder.imgStars.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_star_0
                        )
                    )
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.words_picker_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(wordId: String, checked: Boolean)
    }

    fun setAllChecked(checked: Boolean) {
        // Every item is set and reported, even items whose checked value does not change. The
        // listener therefore gets one call per item.
        for (i in 0..itemCount - 1) {
            items[i].checked = checked
            mListener.onItemSelected(items[i].wid, checked)
        }
        notifyDataSetChanged()
    }

    fun setData(list: List<LearnedPlus>) {
        // Keeps the given list reference, and the checked flags are later written into its items.
        items = list
        notifyDataSetChanged()
    }

    fun setFavChecked(checked: Boolean) {
        // Only items whose wid appears in favWords are changed, and the others keep their state. A
        // wid that appears twice in favWords is reported twice.
        val favList = tinyDB.favWords
        for (i in 0..itemCount - 1) {
            for (e in favList) {
                if (items[i].wid == e) {
                    items[i].checked = checked
                    mListener.onItemSelected(items[i].wid, checked)
                }
            }
        }
        notifyDataSetChanged()
    }
}
