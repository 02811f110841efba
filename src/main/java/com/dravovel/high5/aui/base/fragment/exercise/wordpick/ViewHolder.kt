/*
 * Holds the four child views of a word-picker row: word text, star image, favourite icon and
 * checkbox. They are looked up once per holder, so binding a recycled row skips the findViewById
 * calls.
 */
package com.dravovel.high5.aui.base.fragment.exercise.wordpick

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txtWordLearn: TextView = view.findViewById(R.id.txtWordLearn)
    val imgStars: ImageView = view.findViewById(R.id.imgStars)
    val imgFav: ImageView = view.findViewById(R.id.imgFav)
    val checkBox: CheckBox = view.findViewById(R.id.checkbox)
}
