/*
 * Supplies ViewPager pages, one per LearnedPlus word, each showing its wordLearn and wordMain text
 * in an inflated layout. The page object is the inflated layout itself, so isViewFromObject
 * compares by identity and destroyItem removes that object as a view. setData swaps the list and
 * notifies the pager. getItemPosition always returns POSITION_NONE, so after each notify the pager
 * throws away every page and rebuilds it rather than keeping stale text.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus

class ListeningAdapter(private val context: Context) : PagerAdapter() {

    private var pickWords: List<LearnedPlus>? = null
    private var isDaytime = true
    val tinyDB = TinyDB


    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }


    override fun getCount(): Int {
        // The count stays 0 until setData is called, so before then the pager never asks
        // instantiateItem for a page.
        return pickWords?.let { it!!.size } ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(R.layout.hands_off_my_adapter, collection, false) as ViewGroup


        val txtLearn = layout.findViewById<TextView>(R.id.txtLearn)
        val txtMain = layout.findViewById<TextView>(R.id.txtMain)

        // The position is at most getCount() - 1 of the list that is set now. Because of that,
        // both lookups assume setData has run.
        txtLearn.text = pickWords!![position].wordLearn
        txtMain.text = pickWords!![position].wordMain

        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    fun setData(pickWords: List<LearnedPlus>) {
        this.pickWords = pickWords
        notifyDataSetChanged()
    }
}
