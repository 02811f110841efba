/*
 * Lets the user choose between two accent cards and stores the choice as a locale code.
 * onCreateView inflates the layout, binds each card with its label, and adds click listeners. A
 * tap colours the tapped card orange and the other white, bolds the tapped label and sets the
 * other to the default typeface, then writes "en_US" or "en_GB" to TinyDB.localeLearn. No card is
 * highlighted and nothing is written until a tap.
 */
package com.dravovel.high5.aui.auth.auth

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.setCardBgColor
import com.google.android.material.card.MaterialCardView

class AccentFragment : Fragment() {
    companion object {
        fun newInstance(): AccentFragment {
            return AccentFragment()
        }
    }

    /**
     * These lateinit views are assigned only in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnAmericanAccent: MaterialCardView
    private lateinit var txtAmericanAccent: TextView

    private lateinit var btnBritishAccent: MaterialCardView
    private lateinit var txtBritishAccent: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_accent, container, false)

        btnAmericanAccent = view.findViewById(R.id.btnAmericanAccent)
        txtAmericanAccent = view.findViewById(R.id.txtAmericanAccent)

        btnBritishAccent = view.findViewById(R.id.btnBritishAccent)
        txtBritishAccent = view.findViewById(R.id.txtBritishAccent)

        // Tapping the same card again repeats the same writes, so the screen and stored value stay
        // unchanged.
        btnAmericanAccent.setOnClickListener {
            btnAmericanAccent.setCardBgColor(R.color.mainOrange)
            btnBritishAccent.setCardBgColor(R.color.white)
            txtAmericanAccent.setTypeface(txtAmericanAccent.typeface,Typeface.BOLD)
            txtBritishAccent.setTypeface(Typeface.DEFAULT)
            // Each tap overwrites the stored value, so the last card tapped decides it.
            TinyDB.localeLearn = "en_US"
        }

        btnBritishAccent.setOnClickListener {
            btnAmericanAccent.setCardBgColor(R.color.white)
            btnBritishAccent.setCardBgColor(R.color.mainOrange)
            txtBritishAccent.setTypeface(txtAmericanAccent.typeface,Typeface.BOLD)
            txtAmericanAccent.setTypeface(Typeface.DEFAULT)
            TinyDB.localeLearn = "en_GB"
        }



        return view
    }


}
