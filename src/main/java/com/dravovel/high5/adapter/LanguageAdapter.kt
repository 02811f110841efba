/*
 * Shows a single-choice list of strings, each with a drawable from flags at the same index.
 * checkedPosition holds the last tapped row. isSelected, while true, also highlights row 0, which
 * gives an initial choice before any tap. A click records the row, tells the listener, clears
 * isSelected and rebinds all rows.
 */
package com.dravovel.high5.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.helper.setCardBgColor

class LanguageAdapter(
    context: Context,
    private var isSelected: Boolean,
    data: List<String>,
    flags: List<Int>,
    private val mListener: OnItemSelectedListener
) : RecyclerView.Adapter<ViewHolder>() {

    val context: Context = context
    val data: List<String> = data
    private val flags: List<Int> = flags
    /**
     * -1 matches no position, so no row is highlighted from a tap until the first click.
     */
    private var checkedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_pick_learn_lang, parent, false)
        return ViewHolder(view)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    override fun onBindViewHolder(holderCategory: ViewHolder, position: Int) {
        holderCategory.txtMainLanguage.text = data[position]
        holderCategory.imgChecked.setImageResource(flags[position])
        // The card is reset to the plain style first because holders are recycled. Only the checks
        // below turn the highlight back on.
        holderCategory.layout.setCardBgColor(R.color.white)
        holderCategory.txtMainLanguage.setTypeface(Typeface.DEFAULT)
        if (position == checkedPosition) {
            holderCategory.layout.setCardBgColor(R.color.mainOrange)
            holderCategory.txtMainLanguage.setTypeface(holderCategory.txtMainLanguage.typeface, Typeface.BOLD)
        }
        // This check is separate from checkedPosition, so row 0 stays highlighted alongside any
        // other row until isSelected is cleared.
        if (isSelected && position == 0) {
            holderCategory.layout.setCardBgColor(R.color.mainOrange)
            holderCategory.txtMainLanguage.setTypeface(holderCategory.txtMainLanguage.typeface, Typeface.BOLD)
        }

        holderCategory.layout.setOnClickListener {
            checkedPosition = position
            mListener.onItemSelected(position)
            // Clearing isSelected drops the row-0 highlight. For example, tapping row 2 leaves
            // only row 2 orange after the rebind.
            isSelected = false
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
