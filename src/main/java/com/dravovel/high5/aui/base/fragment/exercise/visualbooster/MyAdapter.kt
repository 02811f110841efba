/*
 * Supplies ViewPager pages, one per LearnedPlus word, each showing wordLearn and a picture loaded
 * with Glide from Firebase Storage. The page object is the inflated layout, matched by identity in
 * isViewFromObject and removed as a view in destroyItem. setData replaces the list and notifies
 * the pager. Because getItemPosition returns POSITION_NONE, every page is rebuilt after the
 * notify, and each rebuilt page starts a new image load.
 */
package com.dravovel.high5.aui.base.fragment.exercise.visualbooster

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dravovel.high5.GlideApp
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.google.firebase.storage.FirebaseStorage

class MyAdapter(private val context: Context) : PagerAdapter() {

    private var pickWords: List<LearnedPlus>? = null
    val tinyDB = TinyDB(context)


    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }


    override fun getCount(): Int {
        // The count is 0 until setData supplies a list.
        return pickWords?.let { it!!.size } ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(R.layout.day_mode_my_adapter, collection, false) as ViewGroup

        val txtLearn = layout.findViewById<TextView>(R.id.txtLearn)
        val imgPicture = layout.findViewById<ImageView>(R.id.imgPicture)

        txtLearn.text = pickWords!![position].wordLearn

        val mediaName = pickWords!![position].mediaName

        val storage = FirebaseStorage.getInstance()
        // The object path is tinyDB.FIREBASE_IMAGE_PATH followed directly by the item's mediaName,
        // with no separator added. The prefix must therefore end with one.
        val storageRef = storage.reference
            .child(tinyDB.FIREBASE_IMAGE_PATH + mediaName)

        storageRef.let {
            // Glide loads into imgPicture asynchronously, so the text shows first and the picture
            // appears once the download ends.
            GlideApp.with(context)
                .load(storageRef)
                .into(imgPicture)
        }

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
