/*
 * Shows two cards for choosing between a Brazilian and a European Portuguese accent. A tap on
 * either card highlights it, resets the other and stores the matching locale code in
 * TinyDB.localeLearn. Neither card is marked by code until a click, so the first look comes from
 * the layout.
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

class PortugueseAccentFragment : Fragment() {


    private lateinit var btnBrazilianAccent: MaterialCardView
    private lateinit var btnPortugueseAccent: MaterialCardView
    private lateinit var txtBrazilianAccent: TextView
    private lateinit var txtPortugueseAccent: TextView

    companion object {
        fun newInstance() = PortugueseAccentFragment()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_portuguese_accent, container, false)

        //CASTING
        btnBrazilianAccent = view.findViewById(R.id.btnBrazilianAccent)
        btnPortugueseAccent = view.findViewById(R.id.btnPortugueseAccent)
        txtBrazilianAccent = view.findViewById(R.id.txtBrazilianAccent)
        txtPortugueseAccent = view.findViewById(R.id.txtPortugueseAccent)




        // The two click handlers mirror each other. Each handler sets both cards and both texts,
        // so exactly one card shows as selected after any tap, whatever came before.
        btnBrazilianAccent.setOnClickListener {
            btnBrazilianAccent.setCardBgColor(R.color.mainOrange)
            btnPortugueseAccent.setCardBgColor(R.color.white)

            // Passing the current typeface keeps its font family and only adds bold. The other
            // text is reset to the plain default typeface.
            txtBrazilianAccent.setTypeface(txtBrazilianAccent.typeface, Typeface.BOLD)
            txtPortugueseAccent.setTypeface(Typeface.DEFAULT)

            // "pt_BR" uses the language_COUNTRY form; it is stored each time the card is tapped,
            // even if it was already chosen.
            TinyDB.localeLearn = "pt_BR"
        }

        btnPortugueseAccent.setOnClickListener {
            btnBrazilianAccent.setCardBgColor(R.color.white)
            btnPortugueseAccent.setCardBgColor(R.color.mainOrange)

            txtPortugueseAccent.setTypeface(txtPortugueseAccent.typeface, Typeface.BOLD)
            txtBrazilianAccent.setTypeface(Typeface.DEFAULT)

            TinyDB.localeLearn = "pt_PT"
        }

        return view
    }


}
