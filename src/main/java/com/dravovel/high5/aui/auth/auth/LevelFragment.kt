/*
 * Lets the user pick one of three levels by tapping a card, and stores the choice in TinyDB.level
 * as "1", "2" or "3". onCreateView first colours the card for the stored level mainOrange and the
 * other two white. It then installs click handlers that apply the same colouring for the tapped
 * card and save its level straight away.
 */
package com.dravovel.high5.aui.auth.auth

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

class LevelFragment : Fragment() {

    private lateinit var levelBasic: MaterialCardView
    private lateinit var levelIntermediate: MaterialCardView
    private lateinit var levelAdvance: MaterialCardView
    private lateinit var txtBasic : TextView
    private lateinit var txtIntermediate : TextView
    private lateinit var txtAdvance : TextView

    companion object {
        fun newInstance(): LevelFragment = LevelFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_level2, container, false)

        levelBasic = view.findViewById(R.id.levelBasic)
        levelIntermediate = view.findViewById(R.id.levelIntermediate)
        levelAdvance = view.findViewById(R.id.levelAdvance)

        txtBasic = view.findViewById(R.id.txtBasic)
        txtIntermediate = view.findViewById(R.id.txtIntermediate)
        txtAdvance= view.findViewById(R.id.txtAdvance)

        // A stored value other than "1", "2" or "3", such as an unset level, matches no branch, so
        // all cards keep their layout colours until one is tapped.
        when (TinyDB.level) {
            "1" -> {
                levelBasic.setCardBgColor(R.color.mainOrange)
                levelIntermediate.setCardBgColor(R.color.white)
                levelAdvance.setCardBgColor(R.color.white)
            }
            "2" -> {
                levelBasic.setCardBgColor(R.color.white)
                levelIntermediate.setCardBgColor(R.color.mainOrange)
                levelAdvance.setCardBgColor(R.color.white)
            }
            "3" -> {
                levelBasic.setCardBgColor(R.color.white)
                levelIntermediate.setCardBgColor(R.color.white)
                levelAdvance.setCardBgColor(R.color.mainOrange)
            }
        }

        // Each handler sets all three cards, not only the tapped one, so exactly one card stays
        // highlighted whatever was highlighted before. The level is saved on the tap itself, with
        // no separate confirm step.
        levelBasic.setOnClickListener {
            levelBasic.setCardBgColor(R.color.mainOrange)
            levelIntermediate.setCardBgColor(R.color.white)
            levelAdvance.setCardBgColor(R.color.white)
            // The string written here is what the when block above compares against the next time
            // the view is created.
            TinyDB.level = "1"
        }

        levelIntermediate.setOnClickListener {
            levelBasic.setCardBgColor(R.color.white)
            levelIntermediate.setCardBgColor(R.color.mainOrange)
            levelAdvance.setCardBgColor(R.color.white)
            TinyDB.level = "2"
        }

        levelAdvance.setOnClickListener {
            levelBasic.setCardBgColor(R.color.white)
            levelIntermediate.setCardBgColor(R.color.white)
            levelAdvance.setCardBgColor(R.color.mainOrange)
            TinyDB.level = "3"
        }

        return view
    }

}
