/*
 * Holds the five views of one words_picker_item row, looked up once when the holder is created, so
 * MyWordsListAdapter can set text, images and listeners on each rebind without searching again.
 */
package com.dravovel.high5.aui.base.fragment.exercise.mywords

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txtWordLearn: TextView = view.findViewById(R.id.txtWordLearn)
    val txtWordMain: TextView = view.findViewById(R.id.txtWordMain)
    val imgStars: ImageView = view.findViewById(R.id.imgStars)
    val imgHeart: ImageView = view.findViewById(R.id.imgHeart)
    val mainLayout: View = view.findViewById(R.id.mainLayout)
}
