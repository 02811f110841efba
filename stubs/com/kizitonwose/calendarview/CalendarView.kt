// Stand-in for com.kizitonwose:CalendarView (its pre-1.0 API on ThreeTen types), which no registry
// here serves: one month at a time as a grid of day cells bound through the day binder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The day cell layout from the cv_dayViewResource attribute; without it a plain TextView. */
    private val dayViewResource: Int = attrs?.let { a ->
        (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "cv_dayViewResource" }
            ?.let { a.getAttributeResourceValue(it, 0) }
    } ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    /**
     * Ignored here: all weeks of the month are shown, where the library caps the rows at this
     * count.
     */
    var maxRowCount = 6

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var month: YearMonth? = null

    init {
        orientation = VERTICAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        scrollToMonth(startMonth)
    }

    /** Shows the month, kept within the set-up range; the listener hears of it once the view runs. */
    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        this.month = if (month < start) start else if (month > end) end else month
        notifyCalendarChanged()
        post { findFirstVisibleMonth()?.let { monthScrollListener?.invoke(it) } }
    }

    /**
     * Jumps without animation, where the library scrolls smoothly.
     */
    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    fun findFirstVisibleMonth(): CalendarMonth? = month?.let { monthOf(it) }

    /** Rebuilds the shown month's cells and binds each day. */
    fun notifyCalendarChanged() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        val shown = findFirstVisibleMonth() ?: return
        for (week in shown.weekDays) {
            val row = LinearLayout(context)
            for (day in week) {
                val cell = if (dayViewResource != 0) {
                    LayoutInflater.from(context).inflate(dayViewResource, row, false)
                } else TextView(context).apply { gravity = Gravity.CENTER }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                binder.bind(binder.create(cell), day)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Whole weeks from the one holding the 1st to the one holding the last day. */
    private fun monthOf(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!day.isAfter(yearMonth.atEndOfMonth())) {
            weeks += (0L until 7L).map { CalendarDay(day.plusDays(it), ownerOf(day.plusDays(it), yearMonth)) }
            day = day.plusWeeks(1)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private fun ownerOf(date: LocalDate, yearMonth: YearMonth) = when {
        YearMonth.from(date) < yearMonth -> DayOwner.PREVIOUS_MONTH
        YearMonth.from(date) > yearMonth -> DayOwner.NEXT_MONTH
        else -> DayOwner.THIS_MONTH
    }
}
