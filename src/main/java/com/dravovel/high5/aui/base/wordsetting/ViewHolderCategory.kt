/*
 * Holds the row's checkbox, found once by id, so binding does not search the view each time.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R

class ViewHolderCategory(view: View) : RecyclerView.ViewHolder(view) {
    var checkBox: CheckBox = view.findViewById(R.id.checkBox)
}
