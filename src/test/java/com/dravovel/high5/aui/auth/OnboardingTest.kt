/*
 * Drives the first-run flows under Robolectric and checks what they leave behind in TinyDB, the
 * alarm service and the next started screen. One test walks the paged intro inside AuthActivity.
 * One walks the chain of pick screens that starts at SplashScreenActivity. One starts the app
 * through AppStarter against a ConfigServer and carries on until a lesson starts. Each step
 * follows the same pattern: act on a view, run the main looper so posted work settles, then read
 * the next started intent. follow checks that intent's class and builds the screen from it, so
 * each hop must start exactly the screen expected next.
 */
package com.dravovel.high5.aui.auth

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.ChooseNewWordsActivity
import com.dravovel.high5.aui.auth.auth.AuthActivity
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.aui.lesson.ShowWordsActivity
import com.dravovel.high5.aui.start.UpdateCheckActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.appInfoList
import com.dravovel.high5.notification.daily.AlarmReceiver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telriro.premiumhelper.PremiumHelper
import configserver.ConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Moves the main looper's clock ahead one second and runs everything due by then, so delayed
     * as well as queued main-thread work has run before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Pops the oldest intent the activity started and asserts its target class; if nothing was
     * started, the intent is null and reading its component throws instead of passing.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Builds the next screen from the very intent the previous screen sent, so any extras it
     * carries reach it, then idles so its start-up work has run.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, started(from, cls)).setup().get().also { idle() }

    // Clicks row i of the list on the given screen or intro page.
    private fun clickRow(root: View, i: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // The view holder exists only for a row that is laid out, so a row off screen gives null
        // and throws here; the click goes to the row's inner R.id.layout view rather than to the
        // item root.
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.layout).performClick()
        idle()
    }

    /**
     * The pager's visible page is taken to be the one resumed fragment; first() throws if none is
     * resumed, so call this only after idling.
     */
    private fun page(a: FragmentActivity) =
        a.supportFragmentManager.fragments.first { it.isResumed }.requireView()

    @Test
    fun introStoresChoicesSetsReminderAndOpensMain() {
        // AuthActivity is built directly, so no splash screen or start-up routing runs before the
        // intro.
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
        // Each row click changes TinyDB's stored categories at once, so the set can be read in the
        // middle of the intro.
        val chosen = TinyDB.getCategories(a).contains(first)
        repeat(if (chosen) 3 else 2) { clickRow(page(a), 0) }
        assertEquals(!chosen, TinyDB.getCategories(a).contains(first))
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.wordLimit15).performClick()
        next.performClick(); idle()
        // On the last page Next carries the ready label, and the next click finishes the intro.
        assertEquals(a.getString(R.string.i_am_ready), (next as android.widget.TextView).text)
        next.performClick(); idle()

        // These values follow the taps above: row 0 gave es_ES, the British accent en_GB,
        // Intermediate level "2", and the wordLimit15 option a stored limit of 3.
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
        // single() fails unless finishing the intro scheduled exactly one alarm.
        val alarm = shadowOf(am).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The trigger time is turned into a Calendar in the default time zone, and only its hour
        // is compared.
        assertEquals(10, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        assertEquals(ComponentName(a, AlarmReceiver::class.java), shadowOf(alarm.operation).savedIntent.component)

        // The main screen sends a first run on to the content download.
        val main = follow(a, MainActivity::class.java)
        // Only the class of the started intent is checked; UpdateCheckActivity itself is not
        // built.
        started(main, UpdateCheckActivity::class.java)
    }

    @Test
    fun otherOnboardingSignsInAndReachesUpdateCheck() {
        // Signing out first means the flow has to sign in a new user, which the anonymous check at
        // the end depends on.
        FirebaseAuth.getInstance().signOut()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val lang = follow(splash, PickLanguageActivity::class.java)
        assertTrue(lang.findViewById<View>(R.id.btnNext).visibility != View.VISIBLE)
        // Row 1 must store entry 1 of locales_main, so the rows are expected in that array's
        // order.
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
        // No category is tapped, so the preset categories pass through unchanged.
        category.findViewById<View>(R.id.btnNext).performClick()
        val limit = follow(category, PickWordLimitActivity::class.java)
        limit.findViewById<View>(R.id.wordLimit5).performClick()
        limit.findViewById<View>(R.id.btnNext).performClick()
        // Idle before reading the intent, so the last screen's queued work, which ends in starting
        // UpdateCheckActivity, has run.
        idle()
        started(limit, UpdateCheckActivity::class.java)

        assertEquals(locale, TinyDB.localeMain)
        assertEquals("en_GB", TinyDB.localeLearn)
        // The Advance button gave level "3", and wordLimit5 a stored limit of 1.
        assertEquals("3", TinyDB.level)
        assertEquals(1, TinyDB.wordLimit)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertTrue(TinyDB.getCreatedDate() > 0)
    }

    /**
     * From the app's start on the config-server stand-in: the intro picks German, the American
     * accent, level 3 and only the second category. The choose screen then lists at least six
     * words; with one of them hidden, five chosen words start the lesson.
     */
    @Test
    fun introForLevel3Category2LeadsToALesson() {
        val server = ConfigServer.start()
        // Points the app's vocabulary_base_url at the running server, so the content download is
        // served from it.
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        val app = RuntimeEnvironment.getApplication()
        AppStarter.onWifi()
        // Notifications allowed, so the intro's last page asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val a = AppStarter.launch() as AuthActivity
        val next = a.findViewById<View>(R.id.btnNext)
        // German, in the English course's list of main languages (all but the two Englishes).
        clickRow(page(a), (appInfoList.map { it.locale } - listOf("en_US", "en_GB")).indexOf("de_DE"))
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.btnAmericanAccent).performClick()
        next.performClick(); idle()
        page(a).findViewById<View>(R.id.levelAdvance).performClick()
        next.performClick(); idle()
        // Both sample categories are chosen at first: uncheck the first.
        clickRow(page(a), 0)
        val category = a.resources.getStringArray(R.array.categories_values)[1]
        assertEquals("3" to listOf(category), TinyDB.level to TinyDB.getCategories(a))
        // The three clicks pass the word-limit page with its preset value, then the last page,
        // then finish the intro.
        repeat(3) { next.performClick(); idle() }

        // The main screen downloads the content, then offers the day's words.
        val main = AppStarter.settle(a)
        assertEquals(MainActivity::class.java, main.javaClass)
        main.findViewById<View>(R.id.buttonChooseWords).performClick()
        val choose = follow(main, ChooseNewWordsActivity::class.java)
        val pager = choose.findViewById<ViewPager>(R.id.pager)
        val sample = TestData.wordIds("3", category)
        // At least six words are needed so that one can be hidden and five still chosen; the count
        // must also equal the sample words for level 3 and the chosen category.
        assertTrue(pager.adapter!!.count >= 6)
        assertEquals(sample.size, pager.adapter!!.count)
        // One word hidden, five of the others chosen.
        pager.getChildAt(0).findViewById<View>(R.id.btnHideWord).performClick()
        // The hide takes effect only once the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Each round clicks the first laid-out page whose Add button still shows the add label, so
        // words already chosen are passed over once their label changes.
        repeat(5) {
            (0 until pager.childCount).map { pager.getChildAt(it).findViewById<Button>(R.id.btnAdd) }
                .first { it.text == choose.getString(R.string.add) }.performClick()
            idle()
        }
        assertEquals(ShowWordsActivity::class.java.name, AppStarter.awaitNextStarted()!!.component!!.className)
        val lesson = TinyDB.studyWords.map { it.wordId }
        assertEquals(5, lesson.size)
        assertTrue(sample.containsAll(lesson))
        // single() also asserts that exactly one word was hidden.
        assertFalse(lesson.contains(TinyDB.hiddenWords.single()))
        server.stop()
    }
}
