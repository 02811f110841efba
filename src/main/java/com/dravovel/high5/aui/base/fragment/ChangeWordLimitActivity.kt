/*
 * Lets the user pick one of three word-limit options and saves the choice only when it is
 * confirmed. The saved TinyDB.wordLimit value seeds a local selectionID, and the matching button
 * (1, 2 or 3) is drawn orange with its check mark shown. Each tap restyles all three buttons and
 * updates selectionID, which btnOkay writes back to TinyDB before finishing. The back button and
 * system back finish without saving, so taps made on this screen are dropped. Every exit calls
 * PhUtils.showInterstitialAdOnNextActivity before finish().
 */
package com.dravovel.high5.aui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.dravovel.high5.R
import com.dravovel.high5.databinding.ActivityChangeWordLimitBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB

class ChangeWordLimitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangeWordLimitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeWordLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            finish()
        }

        // Lives in onCreate and is captured by the click lambdas below, so it holds the pending
        // choice until btnOkay saves it. A stored value outside 1..3 highlights nothing, and
        // pressing okay without a tap writes that same value back unchanged.
        var selectionID: Int = TinyDB.wordLimit

        // All three buttons are reset to the unselected look first, so the when below only has to
        // switch on the one saved choice.
        binding.wordLimit5.background =
            ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
        binding.imgChecked1.visibility = View.INVISIBLE
        binding.wordLimit10.background =
            ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
        binding.imgChecked2.visibility = View.INVISIBLE
        binding.wordLimit15.background =
            ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
        binding.imgChecked3.visibility = View.INVISIBLE

        when (selectionID) {
            1 -> {
                binding.wordLimit5.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
                binding.imgChecked1.visibility = View.VISIBLE
            }

            2 -> {
                binding.wordLimit10.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
                binding.imgChecked2.visibility = View.VISIBLE
            }

            3 -> {
                binding.wordLimit15.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
                binding.imgChecked3.visibility = View.VISIBLE
            }
        }

        // Each listener sets all three buttons rather than only the tapped one, so exactly one
        // stays highlighted whatever was selected before.
        binding.wordLimit5.setOnClickListener {
            binding.wordLimit5.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
            binding.imgChecked1.visibility = View.VISIBLE
            binding.wordLimit10.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked2.visibility = View.INVISIBLE
            binding.wordLimit15.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked3.visibility = View.INVISIBLE
            selectionID = 1
        }

        binding.wordLimit10.setOnClickListener {
            binding.wordLimit5.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked1.visibility = View.INVISIBLE
            binding.wordLimit10.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
            binding.imgChecked2.visibility = View.VISIBLE
            binding.wordLimit15.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked3.visibility = View.INVISIBLE
            selectionID = 2
        }

        binding.wordLimit15.setOnClickListener {
            binding.wordLimit5.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked1.visibility = View.INVISIBLE
            binding.wordLimit10.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_white_light, null)
            binding.imgChecked2.visibility = View.INVISIBLE
            binding.wordLimit15.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_rounded_main_orange, null)
            binding.imgChecked3.visibility = View.VISIBLE
            selectionID = 3
        }

        binding.btnOkay.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            // Turned off before finish() so a quick second tap cannot save and ask for the ad
            // again while the activity is closing.
            binding.btnOkay.isClickable = false
            TinyDB.wordLimit = selectionID
            finish()
        }
        // System back behaves like btnBack: it discards selectionID and leaves TinyDB.wordLimit as
        // it was.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@ChangeWordLimitActivity)
                finish()
            }
        })
    }
}
