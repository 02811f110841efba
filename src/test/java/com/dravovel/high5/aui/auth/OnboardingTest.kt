package com.dravovel.high5.aui.auth

import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.aui.auth.auth.AuthActivity
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.aui.start.UpdateCheckActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.notification.daily.AlarmReceiver
import com.google.firebase.auth.FirebaseAuth
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun started(from: Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, started(from, cls)).setup().get().also { idle() }

    // Clicks row i of the list on the given screen or intro page.
    private fun clickRow(root: View, i: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.layout).performClick()
        idle()
    }

    private fun page(a: FragmentActivity) =
        a.supportFragmentManager.fragments.first { it.isResumed }.requireView()

    @Test
    fun introStoresChoicesSetsReminderAndOpensMain() {
        val a = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        val next = a.findViewById<View>(R.id.btnNext)
        // No language picked yet: Next stays hidden.
        assertEquals(View.GONE, next.visibility)

        // The English course lists neither English: the first row is Español.
        clickRow(page(a), 0)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.btnBritishAccent).performClick()
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.levelIntermediate).performClick()
        next.performClick(); idle()
        // Uncheck the first category, check it again, then uncheck it for good.
        val first = a.resources.getStringArray(R.array.categories_values)[0]
        val chosen = TinyDB.getCategories(a).contains(first)
        repeat(if (chosen) 3 else 2) { clickRow(page(a), 0) }
        assertEquals(!chosen, TinyDB.getCategories(a).contains(first))
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.wordLimit15).performClick()
        next.performClick(); idle()
        assertEquals(a.getString(R.string.i_am_ready), (next as android.widget.TextView).text)
        next.performClick(); idle()

        assertEquals("es_ES", TinyDB.localeMain)
        assertEquals("en_GB", TinyDB.localeLearn)
        assertEquals("2", TinyDB.level)
        assertEquals(3, TinyDB.wordLimit)
        assertEquals(1, TinyDB.courseNumber)
        assertTrue(TinyDB.getCreatedDate() > 0)
        assertTrue(TinyDB.notificationActive)
        assertTrue(PremiumHelper.getInstance().preferences.isIntroComplete())

        // The daily reminder is set at 10:00 for the receiver NotificationUtils names.
        val am = a.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = shadowOf(am).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(10, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        assertEquals(ComponentName(a, AlarmReceiver::class.java), shadowOf(alarm.operation).savedIntent.component)

        // The main screen sends a first run on to the content download.
        val main = follow(a, MainActivity::class.java)
        started(main, UpdateCheckActivity::class.java)
    }

    @Test
    fun otherOnboardingSignsInAndReachesUpdateCheck() {
        FirebaseAuth.getInstance().signOut()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val lang = follow(splash, PickLanguageActivity::class.java)
        assertTrue(lang.findViewById<View>(R.id.btnNext).visibility != View.VISIBLE)
        clickRow(lang.window.decorView, 1)
        val locale = lang.resources.getStringArray(R.array.locales_main)[1]
        lang.findViewById<View>(R.id.btnNext).performClick()
        val accent = follow(lang, PickAccentActivity::class.java)
        accent.findViewById<View>(R.id.btnBritishAccent).performClick()
        accent.findViewById<View>(R.id.btnNext).performClick()
        val level = follow(accent, PickLevelActivity::class.java)
        level.findViewById<View>(R.id.levelAdvance).performClick()
        level.findViewById<View>(R.id.btnNext).performClick()
        val category = follow(level, PickCategoryActivity::class.java)
        category.findViewById<View>(R.id.btnNext).performClick()
        val limit = follow(category, PickWordLimitActivity::class.java)
        limit.findViewById<View>(R.id.wordLimit5).performClick()
        limit.findViewById<View>(R.id.btnNext).performClick()
        idle()
        started(limit, UpdateCheckActivity::class.java)

        assertEquals(locale, TinyDB.localeMain)
        assertEquals("en_GB", TinyDB.localeLearn)
        assertEquals("3", TinyDB.level)
        assertEquals(1, TinyDB.wordLimit)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertTrue(TinyDB.getCreatedDate() > 0)
    }
}
