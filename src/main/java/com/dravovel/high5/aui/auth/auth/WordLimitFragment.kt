/*
 * Shows three cards for the daily word limit and marks the stored choice when the view is built. A
 * tap repaints the cards and writes the new code to TinyDB. Code n belongs to the n-th card, so
 * the stored value and the card order must stay in step.
 */
package com.dravovel.high5.aui.auth.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravovel.high5.R
import com.dravovel.high5.databinding.FragmentWordLimitBinding
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.setCardBgColor

/**
 * Intro page for the daily word limit: stores 1, 2 or 3 for 5, 10 or 15 words a day.
 */
class WordLimitFragment : Fragment() {

    private lateinit var binding: FragmentWordLimitBinding

    companion object {
        fun newInstance(): WordLimitFragment = WordLimitFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWordLimitBinding.inflate(inflater, container, false)

        // A stored value outside 1 to 3 leaves all three cards white with no check shown.
        markPick(TinyDB.wordLimit)

        binding.wordLimit5.setOnClickListener {
            markPick(1)
            TinyDB.wordLimit = 1
        }

        binding.wordLimit10.setOnClickListener {
            markPick(2)
            TinyDB.wordLimit = 2
        }

        binding.wordLimit15.setOnClickListener {
            markPick(3)
            TinyDB.wordLimit = 3
        }

        return binding.root
    }

    // Highlights the card of the given limit and clears the other two.
    private fun markPick(wordLimit: Int) {
        val cards = listOf(binding.wordLimit5, binding.wordLimit10, binding.wordLimit15)
        val checks = listOf(binding.imgChecked1, binding.imgChecked2, binding.imgChecked3)
        // Card i pairs with checks[i] and with code i + 1. For example, markPick(2) turns index 1
        // orange with its check visible, and the other two white with their checks INVISIBLE,
        // which keeps their layout space.
        cards.forEachIndexed { i, card ->
            card.setCardBgColor(if (i + 1 == wordLimit) R.color.mainOrange else R.color.white)
            checks[i].visibility = if (i + 1 == wordLimit) View.VISIBLE else View.INVISIBLE
        }
    }
}
