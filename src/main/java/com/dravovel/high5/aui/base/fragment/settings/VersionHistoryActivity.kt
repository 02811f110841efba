/*
 * Shows the version history layout and has no logic of its own; its only interaction is the back
 * button, which finishes the activity.
 */
package com.dravovel.high5.aui.base.fragment.settings

import android.os.Bundle
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.dravovel.high5.R

class VersionHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_history)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
    }
}
