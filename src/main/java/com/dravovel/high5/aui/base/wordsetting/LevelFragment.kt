/*
 * Offers three radio buttons for the word level and stores the choice in TinyDB as "1", "2" or
 * "3". Each button's click goes to onClick, which writes the level for that button's id only when
 * the button is now checked. onCreateView checks the button that matches the saved level.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB

class LevelFragment : Fragment(), View.OnClickListener {

    companion object {
        val TAG = LevelFragment::class.java.simpleName

        fun newInstance(): LevelFragment{
            return LevelFragment()
        }
    }

    override fun onClick(view: View?) {
        // Views that are not a RadioButton, and radio ids not listed below, are ignored.
        when (view) {
            is RadioButton -> {
                // Is the button now checked?
                val checked = view.isChecked
                // Check which radio button was clicked
                when (view.getId()) {
                    R.id.radio_basic ->
                        if (checked) {
                            TinyDB.level = "1"
                        }
                    R.id.radio_intermediate -> if (checked) {
                        TinyDB.level = "2"
                    }
                    R.id.radio_advance -> if (checked) {
                        TinyDB.level = "3"
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_level, container, false)

        rootView.findViewById<RadioButton>(R.id.radio_basic).setOnClickListener(this)
        rootView.findViewById<RadioButton>(R.id.radio_intermediate).setOnClickListener(this)
        rootView.findViewById<RadioButton>(R.id.radio_advance).setOnClickListener(this)

        // Setting isChecked here does not call onClick, which fires only on user clicks, so
        // restoring the saved level writes nothing. Any other stored value leaves all three
        // buttons unchecked.
        when (TinyDB.level) {
            "1" -> rootView.findViewById<RadioButton>(R.id.radio_basic).isChecked = true
            "2" -> rootView.findViewById<RadioButton>(R.id.radio_intermediate).isChecked = true
            "3" -> rootView.findViewById<RadioButton>(R.id.radio_advance).isChecked = true
        }
        return rootView
    }
}
