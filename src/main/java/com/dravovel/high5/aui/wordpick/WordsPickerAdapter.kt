/*
 * Shows LearnedPlus entries as selectable rows. Each row has its two word texts, a background for
 * its checked flag, a favourite heart and a star image. Tapping a row flips that item's checked
 * flag in place and reports the word id and new state to the listener. The heart reads and changes
 * favourites in TinyDB directly. setData swaps the whole list, and setAllChecked sets every flag
 * and reports each item before redrawing all rows.
 */
package com.dravovel.high5.aui.wordpick

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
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

    /**
     * Called with an item's wid and its new checked value, both from a row tap and from
     * setAllChecked.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(wordId: String, checked: Boolean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.words_picker_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtWordLearn.text = items[position].wordLearn
        holder.txtWordMain.text = items[position].wordMain

        // Green marks a checked item; any other item gets the secondary background, so a recycled
        // view never keeps the previous item's color.
        if (items[position].checked) {
            holder.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_bright
                )
            )
        } else {
            holder.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.secondaryBackground
                )
            )
        }

        holder.mainLayout.setOnClickListener {
            // This changes the shared item object, so the new flag is seen by later binds and by
            // setAllChecked.
            items[position].checked = !items[position].checked
            mListener.onItemSelected(items[position].wid, items[position].checked)
        }

        // Both heart drawables are loaded on each bind so the click handler below can swap between
        // them.
        val heartNotFilled: Drawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_heart_passive_32dp
        )!!

        val heart: Drawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_favorite_red_32dp
        )!!

        // Favourite state comes from TinyDB by wid, not from the item, so it matches TinyDB each
        // time the row is bound.
        if (TinyDB.isFavWord(items[position].wid)) {
            holder.imgHeart.setImageDrawable(heart)
        } else {
            holder.imgHeart.setImageDrawable(heartNotFilled)
        }

        holder.imgHeart.setOnClickListener {
            if (TinyDB.isFavWord(items[position].wid)) {
                holder.imgHeart.setImageDrawable(heartNotFilled)
                TinyDB.deleteFavWord(items[position].wid)
            } else {
                holder.imgHeart.setImageDrawable(heart)
                TinyDB.addFavWord(items[position].wid)
            }
        }

        // This sums six per-item scores into one value. Only an exact 18 shows three stars. A
        // total of 19 would fall to the >=15 branch, and 14 gives two stars. Anything under 3,
        // including negatives, shows the empty star image.
        val totalStars = items[position].lm + items[position].ml +
                items[position].po + items[position].pt +
                items[position].pv + items[position].sp

        if (totalStars == 18) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_3
                )
            )
        } else if (totalStars >= 15) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_2_5
                )
            )
        } else if (totalStars >= 12) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_2
                )
            )
        } else if (totalStars >= 9) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_1_5
                )
            )
        } else if (totalStars >= 6) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_1
                )
            )
        } else if (totalStars >= 3) {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_0_5
                )
            )
        } else {
            holder.imgStars.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_star_0
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(list: List<LearnedPlus>) {
        // This keeps the given list reference rather than a copy, so later changes to that list's
        // items show up here.
        items = list
        notifyDataSetChanged()
    }

    fun setAllChecked(checked: Boolean) {
        // The listener is called once for every item, even one already in the requested state.
        // Rows are redrawn once after the loop.
        for (i in 0 until itemCount) {
            items[i].checked = checked
            mListener.onItemSelected(items[i].wid, checked)
        }
        notifyDataSetChanged()
    }
}
