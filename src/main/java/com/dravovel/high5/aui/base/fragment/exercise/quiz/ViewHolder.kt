/*
 * Holds the four views of one item_test row. They are looked up by id once, when the holder is
 * created, so TestAdapter's bind step only sets their content.
 */
package com.dravovel.high5.aui.base.fragment.exercise.quiz

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view){

    var imageView: ImageView = view.findViewById(R.id.imageView)
    var txtMain: TextView = view.findViewById(R.id.txtMain)
    var btnA: TextView = view.findViewById(R.id.option_A)
    var btnB: TextView = view.findViewById(R.id.option_B)

}
