/*
 * Shows one row per learned word with its two texts, a favorite heart backed by TinyDB and a star
 * rating taken from six progress counters. onBindViewHolder fills each ViewHolder and wires its
 * clicks. Row taps go to the listener with the word's wid, and setData swaps the whole list and
 * redraws it.
 */
package com.dravovel.high5.aui.base.fragment.exercise.mywords

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus

class MyWordsListAdapter(
    private var items: List<LearnedPlus>,
    val context: Context,
    private val mListener: OnItemSelectedListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(wordId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val mView = inflater.inflate(R.layout.words_picker_item, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtWordLearn.text = items[position].wordLearn
        holder.txtWordMain.text = items[position].wordMain
        // The click reads items with the position captured at bind time, so it sends the wid from
        // whichever list is current when the tap happens.
        holder.mainLayout.setOnClickListener {
            mListener.onItemSelected(items[position].wid)
        }

        // Both heart drawables are loaded once per bind and shared by the initial state and the
        // click toggle; !! throws if a resource cannot be loaded.
        val immutHeartDrawable = ContextCompat.getDrawable(context, R.drawable.ic_heart_passive_32dp)!!
        val immutFavDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_red_32dp)!!

        if (TinyDB.isFavWord(items[position].wid)){
            holder.imgHeart.setImageDrawable(immutFavDrawable)
        } else {
            holder.imgHeart.setImageDrawable(immutHeartDrawable)
        }

        // Each tap reads the favorite state again from TinyDB rather than from the shown icon, so
        // the icon follows the stored list.
        holder.imgHeart.setOnClickListener {
            if (TinyDB.isFavWord(items[position].wid)){
                holder.imgHeart.setImageDrawable(immutHeartDrawable)
                TinyDB.deleteFavWord(items[position].wid)
            } else {
                holder.imgHeart.setImageDrawable(immutFavDrawable)
                TinyDB.addFavWord(items[position].wid)
            }
        }

        val totalLearned: Int =
            items[position].lm +
            items[position].ml +
            items[position].po +
            items[position].pt +
            items[position].pv +
            items[position].sp

        // Each 3 points is half a star. For example, counters 3, 3, 3, 3, 2, 2 sum to 16, which
        // falls in 15..17 and shows ic_star_2_5. Exactly 18 shows three stars, and any sum below 3
        // or above 18 reaches the else branch and shows ic_star_0.
        if (totalLearned == 18){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_3))
        } else if ((totalLearned >= 15) && (totalLearned < 18)){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2_5))
        } else if ((totalLearned >= 12) && (totalLearned < 15)){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2))
        } else if ((totalLearned >= 9) && (totalLearned < 12)){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_1_5))
        } else if ((totalLearned >= 6) && (totalLearned < 9)){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_1))
        } else if ((totalLearned >= 3) && (totalLearned < 6)){
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_0_5))
        } else {
            holder.imgStars.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_0))
        }

    }

    override fun getItemCount() = items.size

    /**
     * Replaces the list reference and redraws every row; there is no item-level diffing.
     */
    fun setData(list: List<LearnedPlus>) {
        items = list
        notifyDataSetChanged()
    }
}
