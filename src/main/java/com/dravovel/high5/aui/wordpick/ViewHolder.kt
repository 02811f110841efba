/*
 * Holds the five views of one word-picker row, looked up once when the holder is built so that
 * each rebind reuses them. Every lookup uses !!, so a layout that lacks any of these ids fails
 * when the holder is constructed.
 */
package com.dravovel.high5.aui.wordpick

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txtWordLearn: TextView = view.findViewById(R.id.txtWordLearn)!!
    val txtWordMain: TextView = view.findViewById(R.id.txtWordMain)!!
    val imgStars: ImageView = view.findViewById(R.id.imgStars)!!
    val imgHeart: ImageView = view.findViewById(R.id.imgHeart)!!
    val mainLayout: View = view.findViewById(R.id.mainLayout)!!
}
