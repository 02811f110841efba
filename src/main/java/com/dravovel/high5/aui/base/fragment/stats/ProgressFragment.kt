/*
 * Shows the learner's progress as success rate, words learned and attendance for three periods
 * (all time, last 30 days, last 7 days), plus a calendar marking every day on which a word was
 * learned. onCreateView wires the tabs, calendar and buttons, then calls setSelectedDates.
 * setSelectedDates loads the learned words in a coroutine and fills the counters, selectedDates
 * and the first (all-time) figures on the UI thread. The tab listener later only reads those
 * counters, so switching tabs before the load finishes shows zeros. The Calendar extensions turn
 * each word's date into a calendar-day distance from now, which decides the weekly and monthly
 * membership.
 */
package com.dravovel.high5.aui.base.fragment.stats

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.fragment.exercise.mywords.MyWordsListActivity
import com.dravovel.high5.databinding.Example1CalendarDayBinding
import com.dravovel.high5.databinding.FragmentProfileBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.animateTextView
import com.dravovel.high5.helper.animateTextViewWithSign
import com.dravovel.high5.helper.daysOfWeekFromLocale
import com.dravovel.high5.helper.setTextColorRes
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.google.android.material.tabs.TabLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer

import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class ProgressFragment : Fragment() {

    /**
     * Distinct calendar days that have at least one learned word; the set removes duplicates, so
     * its size is the number of active days.
     */
    private val selectedDates = LinkedHashSet<LocalDate>()
    /**
     * Captured once when the fragment is created, so the calendar's "today" cell does not move if
     * the fragment outlives midnight.
     */
    private val today = LocalDate.now()
    private var totalScore = 0
    private var totalWords = 0
    /**
     * Calendar days from the date of the last list entry up to today, inclusive; 0 means no data
     * has loaded yet.
     */
    private var totalDayPassed = 0
    private var totalWordsWeekly = 0
    private var totalWordsMonthly = 0
    private var totalScoreWeekly = 0
    private var totalScoreMonthly = 0
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Number of distinct active days in the last 7 and 30 days, counted by isInLastWeek and
     * isInLastMonth.
     */
    private var countWeek = 0
    private var countMonth = 0
    /**
     * Start value of every counter animation; it is never changed, so all animations run up from
     * 0.
     */
    private var initialValue = 0
    /**
     * Last day distance seen by isInLastMonth and isInLastWeek; -1 cannot be produced by a past
     * date, so the first matching word always counts as a new day.
     */
    private var tempDayDiffMonth = -1
    private var tempDayDiffWeek = -1

    private var _binding: FragmentProfileBinding? = null
    private lateinit var tabLayout: TabLayout
    /**
     * Throws if read outside the interval between onCreateView and onDestroyView; code that runs
     * asynchronously uses _binding instead.
     */
    private val binding: FragmentProfileBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    /**
     * Sets _binding first inside apply, so the binding getter works in every listener and in
     * setSelectedDates, which runs at the end.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentProfileBinding.inflate(inflater, container, false).apply {
        _binding = this
        layoutMyWords.setOnClickListener {
            // Opens the word list only once words have been loaded; the interstitial call comes
            // before startActivity so it can attach to the next activity.
            if (totalWords > 0) {
                PhUtils.showInterstitialAdOnNextActivity(requireActivity())
                startActivity(Intent(activity, MyWordsListActivity::class.java))
            }

        }
        // Tab positions follow the order of the addTab calls: 0 total, 1 monthly, 2 weekly, which
        // the when in onTabSelected relies on.
        this@ProgressFragment.tabLayout = binding.tabLayout
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.progress_total)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.progress_monthly)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.progress_weekly)))
        // Show the stats of the period belonging to the selected tab
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    1 -> {
                        if (totalScoreMonthly != 0) {
                            val successRate =
                                ceil((totalScoreMonthly * 50 / 9).toDouble() / totalWordsMonthly).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                successRate,
                                binding.txtTotalSuccess
                            )
                        } else animateTextViewWithSign(initialValue, initialValue, binding.txtTotalSuccess)
                        animateTextView(initialValue, totalWordsMonthly, binding.txtTotalWords)
                        // If the whole history fits in 30 days, the all-time active days over
                        // totalDayPassed already is the monthly rate.
                        if (totalDayPassed <= 30 && totalDayPassed != 0) {
                            val attendanceRate =
                                ceil((selectedDates.size * 100).toDouble() / totalDayPassed).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                attendanceRate,
                                binding.txtAttendanceRate
                            )
                        }
                        else if(countMonth!=0)
                        {
                            val attendanceRate =
                                ceil((countMonth * 100).toDouble() / 30).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                attendanceRate,
                                binding.txtAttendanceRate
                            )
                        }
                        else animateTextViewWithSign(initialValue, initialValue, binding.txtAttendanceRate)
                    }
                    // Repeats the all-time figures first drawn by setSelectedDates, so returning
                    // to this tab restores them.
                    0 -> {
                        if (totalScore != 0) {
                            val successRate =
                                ceil((totalScore * 50 / 9).toDouble() / totalWords).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                successRate,
                                binding.txtTotalSuccess
                            )
                        } else animateTextViewWithSign(initialValue, initialValue, binding.txtTotalSuccess)
                        animateTextView(initialValue, totalWords, binding.txtTotalWords)
                        if (totalDayPassed != 0) {
                            val attendanceRate =
                                ceil((selectedDates.size * 100).toDouble() / totalDayPassed).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                attendanceRate,
                                binding.txtAttendanceRate
                            )
                        } else animateTextViewWithSign(initialValue, initialValue, binding.txtAttendanceRate)
                    }
                    2 -> {
                        if (totalScoreWeekly != 0) {
                            val successRate =
                                ceil((totalScoreWeekly * 50 / 9).toDouble() / totalWordsWeekly).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                successRate,
                                binding.txtTotalSuccess
                            )
                        } else animateTextViewWithSign(initialValue, initialValue, binding.txtTotalSuccess)
                        animateTextView(initialValue, totalWordsWeekly, binding.txtTotalWords)
                        // As in the monthly branch, a history of 7 days or fewer reuses the
                        // overall rate; otherwise e.g. countWeek 3 gives ceil(300/7) = ceil(42.86)
                        // = 43%.
                        if (totalDayPassed <= 7 && totalDayPassed != 0) {
                            val attendanceRate =
                                ceil((selectedDates.size * 100).toDouble() / totalDayPassed).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                attendanceRate,
                                binding.txtAttendanceRate
                            )
                        }
                        else if(countWeek!=0)
                        {
                            val attendanceRate =
                                ceil((countWeek * 100).toDouble() / 7).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                attendanceRate,
                                binding.txtAttendanceRate
                            )
                        }
                        else animateTextViewWithSign(initialValue, initialValue, binding.txtAttendanceRate)
                    }
                }
            }

            // Reselecting a tab does not replay the animation, and nothing is reset on unselect.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val daysOfWeek = daysOfWeekFromLocale()
        // Assumes the legend has exactly as many TextView children as daysOfWeek has entries, in
        // the same order, because the index is used directly.
        legendLayout.root.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    .uppercase(Locale.getDefault())
                setTextColorRes(R.color.light_white)
            }
        }

        val currentMonth = YearMonth.now()
        // The calendar can be scrolled 24 months back and 24 months forward from the current
        // month.
        val startMonth = currentMonth.minusMonths(24)
        val endMonth = currentMonth.plusMonths(24)

        // The first day of the week comes from the same locale-based list as the legend, so the
        // columns line up with the headers.
        calendar.setup(startMonth, endMonth, daysOfWeek.first())
        calendar.scrollToMonth(currentMonth)

        calendar.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Cells are recycled, so every branch except today's resets the colour and background
            // that a learned-day cell may have set.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                // Days shown from the neighbouring months are always dimmed and never marked, even
                // when they are in selectedDates.
                if (day.owner == DayOwner.THIS_MONTH) {
                    when {
                        selectedDates.contains(day.date) -> {
                            textView.setTextColorRes(R.color.colorPrimary)
                            textView.setBackgroundResource(R.drawable.ic_calendar_circle)

                        }
                        // A learned day takes priority over today, because the contains check
                        // comes first.
                        today == day.date -> {
                            // today's cell keeps its current look
                        }
                        else -> {
                            textView.setTextColorRes(R.color.white)
                            textView.background = null
                        }
                    }
                } else {
                    textView.setTextColorRes(R.color.light_white)
                    textView.background = null
                }
            }
        }


        calendar.monthScrollListener = {
            if (calendar.maxRowCount == 6) {
                binding.txtMonthYear.text = "${monthTitleFormatter.format(it.yearMonth)} ${it.yearMonth.year}"
            }
        }

        imageViewNextMonth.setOnClickListener {
            // Both arrows step one month from the first visible month; nothing happens if none is
            // visible.
            calendar.findFirstVisibleMonth()?.let {
                calendar.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }

        imageViewPreviousMonth.setOnClickListener {
            calendar.findFirstVisibleMonth()?.let {
                calendar.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }

        setSelectedDates()

    }.root

    private fun setSelectedDates() {
        // The repository work runs inside lifecycleScope, so it is cancelled with the fragment;
        // the results are applied on the UI thread.
        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            val learnedWords = repository.getLearnedWordsSync()
            // This local holds the total number of words available for the chosen language pair
            // and shadows the field of the same name, which the code reaches through
            // this@ProgressFragment.
            val totalWords = repository.getTotalWordsCount(
                TinyDB.localeLearn,
                TinyDB.localeMain
            )
            activity?.run {
                runOnUiThread {
                    // Stops here if the view was destroyed while loading, so no detached binding
                    // is touched.
                    val binding = _binding ?: return@runOnUiThread
                    // Resets every counter and the day set, so calling this again recomputes the
                    // stats instead of adding to them.
                    totalScore = 0
                    totalScoreWeekly = 0
                    totalWordsWeekly = 0
                    totalScoreMonthly = 0
                    totalWordsMonthly = 0
                    totalDayPassed = 0
                    countWeek = 0
                    countMonth = 0
                    tempDayDiffWeek = -1
                    tempDayDiffMonth = -1
                    selectedDates.clear()
                    if (learnedWords.isNotEmpty()) {

                        for (word: Learned in learnedWords) {
                            // A word's score is the sum of its six fields; the sum over all words
                            // feeds the all-time success rate.
                            totalScore += (word.lm + word.ml + word.po + word.pt + word.pv + word.sp)
                        }
                        this@ProgressFragment.totalWords = learnedWords.size
                        binding.txtLearnedWordsRate.text =
                            "${this@ProgressFragment.totalWords}/$totalWords"
                        animateTextView(initialValue, this@ProgressFragment.totalWords, binding.txtTotalWords)
                        if (totalScore != 0) {
                            val successRate =
                                ceil((totalScore * 50 / 9).toDouble() / learnedWords.size).toInt()
                            animateTextViewWithSign(
                                initialValue,
                                successRate,
                                binding.txtTotalSuccess
                            )
                        } else binding.txtTotalSuccess.text = "0%"
                        // Each date is reduced to year, month and day in the default time zone, so
                        // several words on one day share one selectedDates entry.
                        for (word: Learned in learnedWords) {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.time = word.date
                            val year: Int = calendar[Calendar.YEAR]
                            val month: Int = calendar[Calendar.MONTH] + 1
                            val day: Int = calendar[Calendar.DAY_OF_MONTH]
                            selectedDates.add(LocalDate.of(year, month, day))
                            // Both checks run for every word, because they count active days
                            // (countWeek, countMonth) as a side effect as well as deciding
                            // membership.
                            if (calendar.isInLastWeek()) {
                                totalScoreWeekly += (word.lm + word.ml + word.po + word.pt + word.pv + word.sp)
                                totalWordsWeekly++
                            }
                            if (calendar.isInLastMonth()) {
                                totalScoreMonthly += (word.lm + word.ml + word.po + word.pt + word.pv + word.sp)
                                totalWordsMonthly++
                            }
                            // The date of the final list entry sets the span used for attendance;
                            // e.g. 4 active days with that entry 9 days ago give totalDayPassed 10
                            // and ceil(40.0) = 40%.
                            if (word == learnedWords[learnedWords.size - 1]) {
                                totalDayPassed = calendar.daysDiff() + 1
                                val attendanceRate =
                                    ceil((selectedDates.size * 100).toDouble() / totalDayPassed).toInt()
                                animateTextViewWithSign(0, attendanceRate, binding.txtAttendanceRate)
                            }

                        }
                        // Redraws the calendar cells so the binder sees the days that were just
                        // filled in.
                        binding.calendar.notifyCalendarChanged()

                    } else {
                        binding.txtTotalSuccess.text = "0%"
                        binding.txtAttendanceRate.text = "0%"
                        binding.txtTotalWords.text = "0"
                        // In this branch the field keeps whatever value it had before, because the
                        // reset above does not clear it.
                        binding.txtLearnedWordsRate.text =
                            "${this@ProgressFragment.totalWords}/$totalWords"
                    }

                }
            }
        }
    }

    /**
     * Whole milliseconds between now and this time are floored to days, then raised by one if the
     * rest crosses midnight; e.g. 23:00 yesterday to 01:00 today is 2 h, floored to 0 and raised
     * to 1.
     */
    private fun Calendar.daysDiff(): Int {
        val diff = Calendar.getInstance().timeInMillis - this.timeInMillis
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        return if (this.isDiffDays(diff)) (days + 1).toInt() else days.toInt()
    }

    private fun Calendar.isDiffDays(msDiff: Long): Boolean {
        // Milliseconds since midnight of this time, leaving out the millisecond field.
        val tday = get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 +
                get(Calendar.MINUTE) * 60 * 1000 +
                get(Calendar.SECOND) * 1000
        val sday = 24 * 60 * 60 * 1000
        // True when the partial day left after the whole days, added to this time's time of day,
        // reaches the next midnight.
        return (msDiff % sday + tday >= sday)
    }


    private fun Calendar.isInLastWeek(): Boolean {
        val diff = this.daysDiff()
        // Distances 0 to 6 count as the last week; countWeek only grows when the distance differs
        // from the previous matching word's, so it counts distinct days only if words of the same
        // day are next to each other in the list.
        return if (diff < 7) {
            if (tempDayDiffWeek != diff) {
                tempDayDiffWeek = diff
                countWeek++
            }
            true
        } else false
    }

    private fun Calendar.isInLastMonth(): Boolean {
        val diff = this.daysDiff()
        // Same as isInLastWeek over distances 0 to 29, counting into countMonth.
        return if (diff < 30) {
            if (tempDayDiffMonth != diff) {
                tempDayDiffMonth = diff
                countMonth++
            }
            true
        } else false
    }

    /**
     * Holds the day-number text view of one calendar cell, bound once per created cell view and
     * reused on every bind.
     */
    class DayViewContainer(view: View) : ViewContainer(view) {
        val textView = Example1CalendarDayBinding.bind(view).exOneDayText
    }

    companion object {
        fun newInstance() = ProgressFragment()
        val TAG: String = ProgressFragment::class.java.simpleName
    }
}
