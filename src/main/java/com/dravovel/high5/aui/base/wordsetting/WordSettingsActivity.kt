/*
 * Hosts a three-tab settings screen with level, category and hidden-words pages, paged by a
 * ViewPager and labelled by a TabLayout. onCreate builds the pager adapter through setupViewPager
 * before linking the tabs, because setupWithViewPager reads the page titles from the adapter that
 * is already set. Both the on-screen back button and the system back action request an
 * interstitial ad for the next activity, return RESULT_OK with an empty Intent and finish.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dravovel.high5.R
import com.dravovel.high5.aui.auth.auth.CategoryFragment
import com.dravovel.high5.aui.auth.auth.LevelFragment
import com.dravovel.high5.helper.PhUtils
import com.google.android.material.tabs.TabLayout

class WordSettingsActivity : AppCompatActivity() {
    private lateinit var viewpager: ViewPager
    private lateinit var tabs: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_word_settings)
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this@WordSettingsActivity)
            this@WordSettingsActivity.setResult(RESULT_OK, Intent()); this@WordSettingsActivity.finish()
        }
        viewpager = findViewById(R.id.viewpager)
        // With three pages, a limit of 3 keeps every page alive while it is off screen, so
        // switching tabs does not rebuild their views.
        viewpager.offscreenPageLimit = 3
        tabs = findViewById(R.id.tabs)
        setupViewPager(viewpager)
        tabs.setupWithViewPager(viewpager)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@WordSettingsActivity)
                val intent = Intent()
                this@WordSettingsActivity.setResult(RESULT_OK, intent)
                this@WordSettingsActivity.finish()
            }
        })


    }

    private fun setupViewPager(pager: ViewPager) {
        val adapter = MyPagerAdapter(supportFragmentManager)
        adapter.addFragment(LevelFragment.newInstance(), getString(R.string.level))
        adapter.addFragment(CategoryFragment.newInstance(), getString(R.string.categories))
        adapter.addFragment(HiddenWordsFragment.newInstance(), getString(R.string.hidden_words))
        pager.adapter = adapter
    }

    /**
     * addFragment fills the fragment list and the title list in the same order, so position n
     * gives the nth fragment and its tab title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches the resumed state.
     */
    class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }
}
