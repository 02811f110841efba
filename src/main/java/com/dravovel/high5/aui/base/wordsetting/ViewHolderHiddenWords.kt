/*
 * Holds the checkbox found in one hidden-words list row so an adapter can bind it directly.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R

class ViewHolderHiddenWords(view: View) : RecyclerView.ViewHolder(view) {
    var checkBox: CheckBox = view.findViewById(R.id.checkBox)
}
