/*
 * Shows one checkbox per category label and reports each check or uncheck to a listener by row
 * position. It also updates its own list of checked positions so recycled rows redraw with the
 * right state. That list is passed in and changed in place, so the caller and the adapter share
 * it.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R

class CategoryAdapter(
    val context: Context,
    val data: List<String>,
    private val mSelectedItems: ArrayList<Int>,
    private val mListener: OnItemSelectedListener
) : RecyclerView.Adapter<ViewHolderCategory>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCategory {
        return ViewHolderCategory(
            LayoutInflater.from(context)
                .inflate(R.layout.item_category, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderCategory, position: Int) {
        holder.checkBox.text = data[position]
        // The old listener is cleared before isChecked is set. Otherwise restoring the state of a
        // recycled row would fire the previous row's callback and report a change the user never
        // made.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = mSelectedItems.contains(position)
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mListener.onItemSelected(position, true)
                mSelectedItems.add(position)
            } else {
                mListener.onItemSelected(position, false)
                // Kotlin's remove on a list of Int drops the element equal to position, not the
                // one at that index (that would be removeAt).
                mSelectedItems.remove(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, isSelected: Boolean)
    }
}
