/*
 * Runs a setup wizard in a ViewPager2 that the user cannot swipe, so pages change only through the
 * Next and Back buttons. setupViewPager builds the page list once, adding an accent page for the
 * English and Portuguese courses. The page-change callback then updates the progress bar, the Back
 * button and the Next label. AuthViewModel controls when Next is shown and supplies the
 * notification hour. On the last page, Next checks the network, schedules the daily notification,
 * records the course start in TinyDB and replaces the task with MainActivity.
 */
package com.dravovel.high5.aui.auth.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.helper.App
import com.dravovel.high5.helper.CheckNetwork
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.appInfoList
import com.dravovel.high5.notification.daily.NotificationUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.util.ArrayList
import java.util.Calendar

class AuthActivity : AppCompatActivity() {

    private lateinit var progressBar: LinearProgressIndicator
    private lateinit var frameProgressBar: FrameLayout

    private lateinit var authViewPager: ViewPager2

    private lateinit var btnNext: AppCompatButton
    private lateinit var btnBack: ImageView

    private val model: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity)

        progressBar = findViewById<LinearProgressIndicator>(R.id.progressBar)
        frameProgressBar = findViewById<FrameLayout>(R.id.frameProgressBar)
        authViewPager = findViewById<ViewPager2>(R.id.authViewPager)
        // Swiping is off so no page can be skipped; only the two click handlers move the pager.
        authViewPager.isUserInputEnabled = false
        authViewPager.registerOnPageChangeCallback(mPageChangeCallback)
        btnNext = findViewById<AppCompatButton>(R.id.btnNext)
        btnBack = findViewById<ImageView>(R.id.btnBack)

        // Next stays hidden until isNextButtonActive emits true, and a later false hides it again.
        btnNext.visibility = View.GONE
        model.isNextButtonActive.observe(this, Observer { isActive ->
            btnNext.visibility = if (isActive) View.VISIBLE else View.GONE
        })
        setupViewPager(authViewPager)

        btnNext.setOnClickListener {
            // A missing adapter counts as not last. Example: with six pages, currentItem 5 equals
            // itemCount - 1, so Next finishes the wizard instead of paging.
            val isLastItem = authViewPager.adapter?.let { adapter ->
                authViewPager.currentItem == adapter.itemCount - 1
            } ?: false

            if (isLastItem) {
                redirectToSignAnonymously()
            } else {
                authViewPager.setCurrentItem(
                    authViewPager.currentItem + 1,
                    true
                )
            }
        }

        btnBack.setOnClickListener {
            // Back is made invisible on page 0 by the page callback, so this is normally tapped
            // from page 1 or later.
            authViewPager.setCurrentItem(authViewPager.currentItem - 1)
        }
    }

    private fun setupViewPager(viewPager: ViewPager2?) {
        val adapter = MyPagerAdapter(this)
        adapter.addFragment(MainLanguageFragment.newInstance(), "")

        // Accent page only for the English and Portuguese courses
        val appIndex = TinyDB.appIndex
        // Other courses get five pages, while English or Portuguese get six because of the extra
        // accent page.
        if (appIndex == appInfoList.indexOfFirst { it.app == App.ENGLISH }) {
            adapter.addFragment(AccentFragment.newInstance(), "")
        } else if (appIndex == appInfoList.indexOfFirst { it.app == App.PORTUGUESE }) {
            adapter.addFragment(PortugueseAccentFragment.newInstance(), "")
        }

        adapter.addFragment(LevelFragment.newInstance(), "")
        adapter.addFragment(CategoryFragment.newInstance(), "")
        adapter.addFragment(WordLimitFragment.newInstance(), "")
        adapter.addFragment(NotificationTimeFragment.newInstance(), "")

        viewPager?.adapter = adapter
        // The maximum equals the page count, so the progress value position + 1 fills the bar on
        // the last page.
        progressBar.max = adapter.itemCount
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback holds this activity's views, so it is removed from the pager when the
        // activity is destroyed.
        authViewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    private var mPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based. Example: the third page, position 2, shows progress 3.
                progressBar.progress = position + 1

                if (position == 0) {
                    btnBack.visibility = View.INVISIBLE
                } else {
                    btnBack.visibility = View.VISIBLE
                }

                // With a null adapter the right side is null, the test fails and the label stays
                // "next".
                if (position == authViewPager.adapter?.let { adapter -> adapter.itemCount - 1 }) {
                    btnNext.text = getString(R.string.i_am_ready)
                } else {
                    btnNext.text = getString(R.string.next)
                }
            }
        }

    class MyPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance, so every fragment must be added before the adapter is
            // set on the pager.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

    /**
     * Schedules the next run of the daily notification at model.hour:00 and marks notifications
     * active in TinyDB.
     */
    private fun setDailyNotification() {
        val todayTime = Calendar.getInstance()
        val notificationTime =
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, model.hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
        // Example: at 14:30 with hour 10, today's 10:00 has passed, so the time moves to 10:00
        // tomorrow; at 09:00 it stays today.
        if (notificationTime.before(todayTime)) {
            notificationTime.add(Calendar.DATE, 1)
        }

        TinyDB.notificationTime = notificationTime
        NotificationUtils().setNotification(notificationTime.timeInMillis, this)

        TinyDB.notificationActive = true
    }

    private fun redirectToSignAnonymously() {
        val isNetworkAvailable = CheckNetwork.isNetworkAvailable(this)
        // When offline, the buttons are re-enabled and the loading frame is hidden so the user can
        // try again.
        if (!isNetworkAvailable) {
            Toast.makeText(
                this,
                getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            btnNext.isEnabled = true
            btnBack.isEnabled = true
            frameProgressBar.visibility = View.GONE

        } else {

            setDailyNotification()

            // Both buttons are disabled so a second tap cannot start setup twice or change the
            // page.
            btnNext.isEnabled = false
            btnBack.isEnabled = false
            createAnonymousAccount()
        }
    }

    private fun createAnonymousAccount() {
        TinyDB.setCreatedDate(Calendar.getInstance().time)
        TinyDB.today = Calendar.getInstance().time
        TinyDB.increaseCourseNumber()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so pressing Back in MainActivity cannot
        // return to the wizard.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
        // finish() only schedules the activity's end, so this call still runs afterwards.
        PhUtils.setIntroComplete()

    }
}
