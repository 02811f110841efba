/*
 * Checks TinyDB.updated first, then builds the tab screen. Each navigation pick creates a fresh
 * fragment and replaces whatever is in R.id.container, so a tab starts anew every time it is
 * chosen. Back presses go through PhUtils, whose result decides whether the activity finishes.
 */
package com.dravovel.high5.aui.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.ExercisesFragment
import com.dravovel.high5.aui.base.fragment.LearnFragment
import com.dravovel.high5.aui.base.fragment.SettingsFragment
import com.dravovel.high5.aui.base.fragment.stats.ProgressFragment
import com.dravovel.high5.aui.start.UpdateCheckActivity
import com.dravovel.high5.databinding.ActivityMainBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB

/**
 * Main screen: the bottom navigation swaps the learn, exercises, progress and settings tabs into
 * the container. Until the content has been downloaded (TinyDB.updated) it hands over to
 * UpdateCheckActivity, which comes back here through DownloadAllActivity.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning right after finish() keeps the rest of onCreate from touching binding, which
        // stays uninitialised on this path.
        if (!TinyDB.updated) {
            startActivity(Intent(this, UpdateCheckActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_learn -> showFragment(LearnFragment.newInstance())
                R.id.navigation_exercises -> showFragment(ExercisesFragment.newInstance())
                R.id.navigation_progress -> showFragment(ProgressFragment.newInstance())
                R.id.navigation_settings -> showFragment(SettingsFragment.newInstance())
                else -> return@setOnItemSelectedListener false
            }
            // Returning true marks the tapped item as selected. The else branch returns false
            // first, so an unknown id leaves the previous selection in place.
            true
        }

        // The fragment manager restores the shown tab itself after a recreation.
        if (savedInstanceState == null) {
            showFragment(LearnFragment.newInstance())
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only a true result finishes the activity; on false nothing more happens here.
                if (PhUtils.onMainActivityBackPressed(this@MainActivity)) {
                    finish()
                }
            }
        })
    }

    /**
     * commit() runs asynchronously and throws once the state has been saved. In this class it is
     * called only from onCreate and from navigation taps.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }
}
