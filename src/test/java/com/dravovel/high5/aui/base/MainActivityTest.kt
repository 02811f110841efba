/*
 * Clicks each bottom-navigation item of a freshly set-up MainActivity and checks which fragment
 * class then fills R.id.container. The learn tab is clicked first and again last, so the run
 * covers tapping the tab already shown as well as returning to it from another tab.
 */
package com.dravovel.high5.aui.base

import android.os.Looper
import android.view.View
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.ExercisesFragment
import com.dravovel.high5.aui.base.fragment.LearnFragment
import com.dravovel.high5.aui.base.fragment.SettingsFragment
import com.dravovel.high5.aui.base.fragment.stats.ProgressFragment
import com.dravovel.high5.helper.TinyDB
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachTabShowsItsFragment() {
        TinyDB.updated = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            R.id.navigation_exercises to ExercisesFragment::class.java,
            R.id.navigation_progress to ProgressFragment::class.java,
            R.id.navigation_settings to SettingsFragment::class.java,
            R.id.navigation_learn to LearnFragment::class.java
        )
        for ((tab, fragment) in listOf(R.id.navigation_learn to LearnFragment::class.java) + tabs) {
            main.findViewById<View>(tab).performClick()
            // Idling lets the fragment transaction started by the click commit before the
            // container is read; without it the old fragment could still be found.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment.isInstance(main.supportFragmentManager.findFragmentById(R.id.container)))
        }
    }
}
