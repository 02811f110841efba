/*
 * Checks the progress tab's figures, period tabs and calendar marks, and the my-words list's
 * search, score sort and flashcards. The data is three learned words: w03 ten days ago, and w01
 * and w02 today. lessonsOnTwoDays seeds the sample words, replaces every learned row with these
 * three at local noon and sets the locales. plainContexts clears the system property and remote
 * config and stops the server. idle advances the main looper two virtual seconds by default.
 */
package com.dravovel.high5.aui.base.fragment.stats

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.fragment.exercise.mywords.MyWordsActivity
import com.dravovel.high5.aui.base.fragment.exercise.mywords.MyWordsListActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import com.kizitonwose.calendarview.CalendarView
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

/** The progress tab and the my-words list on the sample data, after lessons on two days. */
@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    /**
     * Both dates are fixed when the test instance is made. earlier falls inside the 11-day span
     * the attendance counts but outside the 7-day one.
     */
    private val today: LocalDate = LocalDate.now()
    private val earlier: LocalDate = today.minusDays(10)

    /**
     * Noon local time keeps each row on its calendar day in the system zone.
     */
    private fun noon(d: LocalDate) = Date(d.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    /**
     * Lazy, so MyApplication.getInstance() is first called in setup.
     */
    private val repo by lazy { DataRepository(MyApplication.getInstance()) }
    // the flashcards' pictures come from the config-server stand-in
    private val server = ConfigServer.start()

    @Before
    fun lessonsOnTwoDays() {
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        TestData.seedSampleWords(repo)
        // Existing learned rows are removed so only the three inserted below count.
        repo.deleteAllLearned()
        TinyDB.localeLearn = "en_US"
        TinyDB.localeMain = "de_DE"
        // Ten days ago w03 (all 2s); today w01 (all 3s) and w02 (all 0s). The lists run newest first.
        repo.insertLearned(Learned("w03", 2, 2, 2, 2, 2, 2, 12, "en_US", noon(earlier), 0, false))
        repo.insertLearned(Learned("w01", 3, 3, 3, 3, 3, 3, 18, "en_US", noon(today), 0, false))
        // w02 is inserted after w01 on the same day, and the newest-first list shows it, bread,
        // before apple.
        repo.insertLearned(Learned("w02", 0, 0, 0, 0, 0, 0, 0, "en_US", noon(today), 0, false))
        // Activities get a display, which the my-words list reads.
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun plainContexts() {
        System.clearProperty("robolectric.createActivityContexts")
        FirebaseRemoteConfig.serverValues.clear()
        server.stop()
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun figuresOnEachTabAndTheTwoMarkedDays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProgressFragment()).commitNow()
        idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // Scores 12, 18 and 0 sum to 30, and 30 × 50 / 9 / 3 ≈ 55.6 shows as 56%. Today's two
        // words give 18 × 50 / 9 / 2 = 50%. Attendance of 2 in 11 days (18.2) shows as 19% and 1
        // in 7 (14.3) as 15%, so these are rounded up.
        fun figures() = listOf(text(R.id.txtTotalSuccess), text(R.id.txtTotalWords), text(R.id.txtAttendanceRate))
        // Success: score sum * 50 / 9 over the words; attendance: 2 days out of 11 (or out of 7).
        assertEquals(listOf("56%", "3", "19%"), figures())
        // The denominator is the count of all words for the locale pair, read from the repository
        // rather than fixed.
        assertEquals("3/${repo.getTotalWordsCount("en_US", "de_DE")}", text(R.id.txtLearnedWordsRate))
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        // Tab 2 leaves out the word from ten days ago: two words and one day out of seven.
        tabs.getTabAt(2)!!.select(); idle()
        assertEquals(listOf("50%", "2", "15%"), figures())
        tabs.getTabAt(1)!!.select(); idle()
        assertEquals(listOf("56%", "3", "19%"), figures())
        // The view made anew, as on coming back to the tab, counts the same words once.
        val progress = activity.supportFragmentManager.fragments.single()
        // Detaching and attaching rebuilds the fragment's view while keeping the same fragment.
        activity.supportFragmentManager.beginTransaction().detach(progress).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(progress).commitNow()
        idle()
        assertEquals(listOf("56%", "3", "19%"), figures())

        val calendar = view.findViewById<CalendarView>(R.id.calendar)
        // For each distinct month of the two dates, the calendar is scrolled there and every day
        // cell with a background is read as a day of that month. When today is past the 10th, both
        // dates share one month.
        val marked = listOf(today, earlier).map { YearMonth.from(it) }.distinct().flatMap { month ->
            calendar.scrollToMonth(month)
            (0 until calendar.childCount).flatMap { (calendar.getChildAt(it) as ViewGroup).let { row ->
                (0 until row.childCount).map { i -> row.getChildAt(i) as TextView } } }
                .filter { it.background != null }.map { month.atDay(it.text.toString().toInt()) }
        }
        // Exactly the two lesson days are marked, in any order.
        assertEquals(listOf(today, earlier).sorted(), marked.sorted())
    }

    /**
     * Builds the list screen and waits up to 100 rounds of 20 ms for rows. It then measures and
     * lays out the list at 1000 × 2000 so holders exist for the visible positions.
     */
    private fun listActivity(): Pair<MyWordsListActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MyWordsListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Room hands the LiveData rows over from its own thread.
        repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(20); idle(0) } }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return activity to list
    }

    /**
     * Binds a new holder for every adapter position and reads its learn word, so the result covers
     * all rows whatever is laid out.
     */
    private fun RecyclerView.words() = (0 until adapter!!.itemCount).map { pos ->
        val holder = adapter!!.createViewHolder(this, 0)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, pos)
        holder.itemView.findViewById<TextView>(R.id.txtWordLearn).text.toString()
    }

    @Test
    fun myWordsSearchSortAndFlashcardOfAWord() {
        val (activity, list) = listActivity()
        // Newest first: bread (w02) and apple (w01) from today, then water (w03).
        assertEquals(listOf("bread", "apple", "water"), list.words())

        activity.findViewById<EditText>(R.id.search_input_text).setText("br")
        assertEquals(listOf("bread"), list.words())
        activity.findViewById<EditText>(R.id.search_input_text).setText("")

        activity.findViewById<android.view.View>(R.id.imageViewSort).performClick(); idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FilterDialog")!!.requireView()
        val spinner = dialog.findViewById<Spinner>(R.id.spinner_sort)
        // The score entry is found by its label, not by a fixed spinner position.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == activity.getString(R.string.score) })
        dialog.findViewById<android.view.View>(R.id.button_search).performClick(); idle()
        // Ascending score: bread 0, water 12, apple 18.
        assertEquals(listOf("bread", "water", "apple"), list.words())

        // A row opens the flashcards at that word: apple, the second of the three cards.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.mainLayout).performClick()
        // The flashcard screen receives the tapped row's word id, w01.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("w01", started.getStringExtra("wordId"))
        val cards = Robolectric.buildActivity(MyWordsActivity::class.java, started).setup().get()
        idle()
        val pager = cards.findViewById<ViewPager>(R.id.viewPager)
        // Apple is the second of three cards, so the pager opens on it.
        assertEquals("2/3", cards.findViewById<TextView>(R.id.txtPageNumber).text.toString())
        val card = pager.adapter!!.instantiateItem(pager, pager.currentItem) as androidx.fragment.app.Fragment
        assertEquals("apple", card.requireView().findViewById<TextView>(R.id.txtWordLearn).text.toString())
    }
}
