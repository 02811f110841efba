/*
 * Takes the main locale from the launching intent's "localeMain" extra and lets the user pick an
 * accent. Two accent buttons set the learning locale to "en_US" or "en_GB". On Next, both locales
 * are written to TinyDB and PickLevelActivity opens. The learning locale starts as "en_US" and
 * changes only when an accent button is clicked.
 */
package com.dravovel.high5.aui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB

class PickAccentActivity : AppCompatActivity() {

    private lateinit var tinyDB: TinyDB
    private lateinit var btnAmericanAccent: RelativeLayout
    private lateinit var btnBritishAccent: RelativeLayout
    private lateinit var btnNext: Button
    private lateinit var localeMain: String
    private lateinit var localeLearn: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_accent)

        initView()
    }

    private fun initView() {
        tinyDB = TinyDB
        btnAmericanAccent = findViewById(R.id.btnAmericanAccent)
        btnBritishAccent = findViewById(R.id.btnBritishAccent)
        btnNext = findViewById(R.id.btnNext)
        // The !! throws if the activity was started with no extras at all; a missing key yields
        // "error", which later makes Next do nothing.
        localeMain = intent.extras!!.getString("localeMain", "error")
        localeLearn = "en_US"

        // Each accent click restyles both buttons and both check icons, so only one accent appears
        // selected at a time.
        btnAmericanAccent.setOnClickListener {
            btnAmericanAccent.background =
                resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.VISIBLE
            btnBritishAccent.background =
                resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.INVISIBLE
            localeLearn = "en_US"
        }

        btnBritishAccent.setOnClickListener {
            btnAmericanAccent.background =
                resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.INVISIBLE
            btnBritishAccent.background =
                resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.VISIBLE
            localeLearn = "en_GB"
        }
        // Both locales are written only here, so leaving the screen another way saves nothing.
        btnNext.setOnClickListener {
            // When the main locale is "error", the click is ignored: nothing is saved and no
            // screen opens.
            if (localeMain != "error") {
                tinyDB.localeLearn = localeLearn
                tinyDB.localeMain = localeMain
                val mainIntent = Intent(this, PickLevelActivity::class.java)
                startActivity(mainIntent)
            }
        }
    }

}
