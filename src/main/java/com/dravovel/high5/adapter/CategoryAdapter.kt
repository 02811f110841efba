/*
 * Shows a list of strings as cards and lets the user toggle any number of them on or off. The
 * selected row positions are kept in the ArrayList passed to the constructor, and that same list
 * object is changed in place, so the caller sees every change. onBindViewHolder styles each card
 * from that list and sets a click handler. The handler reports the new state to the listener,
 * updates the list, then rebinds every row.
 */
package com.dravovel.high5.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.helper.setCardBgColor
import com.dravovel.high5.helper.setTint

class CategoryAdapter(
    context: Context,
    data: List<String>,
    mSelectedItems: ArrayList<Int>,
    private val mListener: OnItemSelectedListener
) : RecyclerView.Adapter<ViewHolderCategory>() {

    val context: Context = context
    val data: List<String> = data
    private val mSelectedItems = mSelectedItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCategory {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_pick_learn_lang, parent, false)
        return ViewHolderCategory(view)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, isSelected: Boolean)
    }

    /**
     * A row counts as selected only if its position is in mSelectedItems. The else branch resets
     * the card colour, icon and typeface because a recycled holder may still carry the selected
     * look from another row.
     */
    override fun onBindViewHolder(holderCategory: ViewHolderCategory, position: Int) {
        holderCategory.txtMainLanguage.text = data[position]
        if (mSelectedItems.contains(position)) {
            holderCategory.imgChecked.setImageResource(R.drawable.ic_check_24dp)
            holderCategory.imgChecked.setTint(R.color.white)
            holderCategory.imgChecked.visibility = View.VISIBLE
            holderCategory.layout.setCardBgColor(R.color.mainOrange)
            holderCategory.txtMainLanguage.setTypeface(holderCategory.txtMainLanguage.typeface, Typeface.BOLD)
        } else {
            holderCategory.layout.setCardBgColor(R.color.white)
            holderCategory.imgChecked.visibility = View.INVISIBLE
            holderCategory.txtMainLanguage.setTypeface(Typeface.DEFAULT)
        }
        // The click handler captures the position at bind time, and the rebind after each click
        // replaces it.
        holderCategory.layout.setOnClickListener {
            // The toggle is read from the check icon's visibility, not from the list. The two
            // agree because bind sets that visibility from the list.
            if (holderCategory.imgChecked.visibility == View.VISIBLE) {
                mListener.onItemSelected(position, false)
                // Kotlin's remove(position) on a list of Int is the by-value overload, so it drops
                // the entry equal to position, wherever it sits in mSelectedItems.
                mSelectedItems.remove(position)
            } else {
                mListener.onItemSelected(position, true)
                mSelectedItems.add(position)
            }
            // Every row is rebound so the tapped card picks up its new style.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
