/*
 * Binds each LearnedPlus to a row showing the word, a favourite heart and a star rating for its
 * summed exercise score. Favourite state lives in TinyDB keyed by wid; it is read on bind and
 * toggled on each heart tap. The info icon forwards the row's record to the OnItemSelectedListener
 * given in the constructor, and setData replaces the whole list and refreshes every row.
 */
package com.dravovel.high5.aui.lesson.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus

class ResultAdapter(val context: Context, private val mListener: OnItemSelectedListener) : RecyclerView.Adapter<ResultAdapter.ViewHolderResult>() {
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until setData is called.
     */
    private var data: List<LearnedPlus> = listOf()

    fun setData(data: List<LearnedPlus>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Both heart drawables are loaded once when the adapter is built and shared by every row,
     * instead of being resolved on each bind.
     */
    private val heartActive: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_red_32dp)!!
    private val heartPassive: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_heart_passive_32dp)!!

    inner class ViewHolderResult(view: View) : RecyclerView.ViewHolder(view) {
        val txtWord: TextView = view.findViewById(R.id.txtWord)
        val imgHeart: ImageView = view.findViewById(R.id.imgHeart)
        val imgStar: ImageView = view.findViewById(R.id.imgStar)
        val imgInfo: ImageView = view.findViewById(R.id.imgInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderResult {
        val v = LayoutInflater.from(context).inflate(R.layout.item_result, parent, false)
        return ViewHolderResult(v)
    }

    /**
     * Both click listeners are set again on every bind, so a recycled holder always acts on the
     * record at its current position.
     */
    override fun onBindViewHolder(holder: ViewHolderResult, position: Int) {
        val learnedPlus = data[position]
        holder.txtWord.text = learnedPlus.wordLearn
        // Read at bind time for the initial icon; the click listener below reads the stored state
        // again on every tap, so repeated taps on the same row toggle back and forth.
        val isFavWord = TinyDB.isFavWord(learnedPlus.wid)
        holder.imgHeart.setImageDrawable(
            if (isFavWord) {
                heartActive
            } else
                heartPassive
        )
        holder.imgHeart.setOnClickListener {
            if (TinyDB.isFavWord(learnedPlus.wid)) {
                holder.imgHeart.setImageDrawable(heartPassive)
                TinyDB.deleteFavWord(learnedPlus.wid)
            } else {
                holder.imgHeart.setImageDrawable(heartActive)
                TinyDB.addFavWord(learnedPlus.wid)
            }
        }
        holder.imgInfo.setOnClickListener {
            mListener.onItemSelected(learnedPlus)
        }
        val totalScore = getTotalScore(learnedPlus)
        holder.imgStar.setImageDrawable(getStarDrawable(totalScore))
    }

    /**
     * Turns a 0 to 18 total into seven half-star steps in bands of three, with full stars only for
     * an exact 18: 17 gives 2.5 stars, 13 gives 2, and 2 gives none.
     */
    private fun getStarDrawable(score: Int): Drawable {
        return when {
            score == 18 -> ContextCompat.getDrawable(context, R.drawable.ic_star_3)!!
            score >= 15 -> ContextCompat.getDrawable(context, R.drawable.ic_star_2_5)!!
            score >= 12 -> ContextCompat.getDrawable(context, R.drawable.ic_star_2)!!
            score >= 9 -> ContextCompat.getDrawable(context, R.drawable.ic_star_1_5)!!
            score >= 6 -> ContextCompat.getDrawable(context, R.drawable.ic_star_1)!!
            score >= 3 -> ContextCompat.getDrawable(context, R.drawable.ic_star_0_5)!!
            else -> ContextCompat.getDrawable(context, R.drawable.ic_star_0)!!
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Same six-field sum as ResultActivity.getTotalScore; keep the two in step so row stars match
     * the header average.
     */
    private fun getTotalScore(word: LearnedPlus): Int {
        return (word.lm + word.ml + word.po + word.pv
                + word.sp + word.pt)
    }

    /**
     * ResultActivity implements this to open its word detail dialog for the tapped row.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(learnedPlus: LearnedPlus)
    }
}
