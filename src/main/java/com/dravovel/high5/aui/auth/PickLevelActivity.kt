/*
 * Lets the user pick one of three level cards and then moves on to the category screen. Each
 * card's click handler sets the look of all three cards and writes "1", "2" or "3" into a local
 * variable that the handlers capture. The Next button copies that value into TinyDB.level and then
 * opens PickCategoryActivity.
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

class PickLevelActivity : AppCompatActivity() {
    private lateinit var levelBasic: RelativeLayout
    private lateinit var levelIntermediate: RelativeLayout
    private lateinit var levelAdvance: RelativeLayout
    private lateinit var btnNext: Button

    private lateinit var tinyDB: TinyDB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_level)

        // The field points at the TinyDB object itself rather than at a new instance, so the level
        // written below goes to that one shared store.
        tinyDB = TinyDB

        levelBasic = findViewById(R.id.levelBasic)
        levelIntermediate = findViewById(R.id.levelIntermediate)
        levelAdvance = findViewById(R.id.levelAdvance)
        btnNext = findViewById(R.id.btnNext)

        // This local is captured by all four listeners, and each card click overwrites it. It
        // starts at "1", so pressing Next before tapping any card saves the basic level.
        var level = "1"

        // Each handler sets all three backgrounds and check icons, not just its own card's. This
        // leaves exactly one card highlighted no matter which card was selected before; the other
        // two handlers mirror this one.
        levelBasic.setOnClickListener {
            levelBasic.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.VISIBLE
            levelIntermediate.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.INVISIBLE
            levelAdvance.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.INVISIBLE

            level = "1"
        }

        levelIntermediate.setOnClickListener {
            levelBasic.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.INVISIBLE
            levelIntermediate.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.VISIBLE
            levelAdvance.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.INVISIBLE

            level = "2"
        }

        levelAdvance.setOnClickListener {
            levelBasic.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.INVISIBLE
            levelIntermediate.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.INVISIBLE
            levelAdvance.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.VISIBLE

            level = "3"
        }

        // The level is saved only at this point, so tapping cards alone changes nothing in TinyDB.
        // This screen is not finished, so pressing back from the category screen returns here.
        btnNext.setOnClickListener {
            tinyDB.level = level
            val intent = Intent(this, PickCategoryActivity::class.java)
            startActivity(intent)
        }
    }
}
