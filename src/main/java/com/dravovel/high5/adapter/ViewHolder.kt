/*
 * Holds the text, image and card views of an item_pick_learn_lang row, looked up once when the
 * holder is made. LanguageAdapter binds rows through this holder.
 */
package com.dravovel.high5.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.google.android.material.card.MaterialCardView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var txtMainLanguage: TextView = view.findViewById(R.id.txtMainLanguage)
    var imgChecked: ImageView = view.findViewById(R.id.imgChecked)
    var layout: MaterialCardView = view.findViewById(R.id.layout)

}
