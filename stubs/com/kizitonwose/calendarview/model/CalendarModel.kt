// Stand-in for com.kizitonwose:CalendarView's model classes (see CalendarView.kt).
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** One shown month: its rows of seven days, neighbours' days included. */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
