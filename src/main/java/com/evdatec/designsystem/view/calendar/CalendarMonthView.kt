/*
 * Builds a Monday-first month grid as rows of seven DayView cells and passes taps on selectable
 * days to a listener. configure stores the month, the optional start and end days and a zone ID,
 * then rebuildCalendar clears the views and refills the shared days list in order: padding from
 * the previous month, each day of the month, then padding from the next month. Each CalendarDay
 * gets a DayViewState from its date against today and the selection, and renderWeeks turns that
 * state into styling. A start day alone means a single selection; start and end together mean a
 * range.
 */
package com.evdatec.designsystem.view.calendar

import org.threeten.bp.Instant
import org.threeten.bp.Year
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.util.LocaleUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.evdatec.domain.model.calendar.CalendarDay
import com.evdatec.domain.model.calendar.DayViewState
import dayview.DayView

/**
 * Vertical container whose children are horizontal week rows; today and month are lateinit and
 * first set in configure, so the grid has no content until configure runs.
 */
class CalendarMonthView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Midnight of the current date in the chosen zone, recomputed on each rebuild; current-month
     * cells are compared against it.
     */
    private lateinit var today: ZonedDateTime
    /**
     * rebuildCalendar replaces the passed value with the first day of that month in the chosen
     * zone, keeping its time of day.
     */
    private lateinit var month: ZonedDateTime

    /**
     * A start without an end selects one day, both set describe a range, and neither set draws no
     * selection.
     */
    private var startDay: CalendarDay? = null
    private var endDay: CalendarDay? = null
    private var timeZone: String? = null

    /**
     * Cells in display order, seven per week row; replaced on each rebuild.
     */
    private var days = ArrayList<CalendarDay>()
    private var selectedView: DayView? = null

    private var listener: MonthViewListener? = null

    init {
        orientation = VERTICAL
    }

    fun setMonthViewListener(viewListener: MonthViewListener) {
        this.listener = viewListener
    }

    /**
     * Each call replaces the previous selection and rebuilds every row, so changing the selection
     * means calling this again with new values.
     */
    fun configure(
        month: ZonedDateTime,
        startDay: CalendarDay?,
        endDay: CalendarDay?,
        timeZone: String?
    ) {
        this.month = month
        this.startDay = startDay
        this.endDay = endDay
        this.timeZone = timeZone
        rebuildCalendar()
    }

    private fun rebuildCalendar() {
        // A null zone ID falls back to the device zone; ZoneId.of throws on a malformed ID.
        val zone = timeZone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        today = ZonedDateTime.ofInstant(Instant.now(), zone)
            .truncatedTo(ChronoUnit.DAYS)
        // Going through the instant puts the month in the same zone as today, so the date
        // comparisons in addCurrentMonthDays use one zone.
        month = ZonedDateTime.ofInstant(month.toInstant(), zone)
            .withDayOfMonth(1)
        days = ArrayList()

        // Old rows are dropped first, so repeated configure calls do not stack grids.
        removeAllViews()

        addPreviousMonthDays()
        addCurrentMonthDays()
        addNextMonthDays()
        renderWeeks()
    }

    /**
     * Walks days in order, adding each cell to the current row and attaching the row once it holds
     * seven cells.
     */
    private fun renderWeeks() {
        var weekRow = LinearLayout(context).apply {
            setPadding(0, 2, 0, 0)
            gravity = Gravity.NO_GRAVITY
        }

        val locale = LocaleUtils.getLocale(context)

        days.forEachIndexed { index, day ->
            val dayView = DayView(context).apply {
                // Weight 1 on each cell splits a row's width evenly among its cells.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    1f
                )
                // Every cell gets its day number here; styleDayView later blanks it for padding
                // cells.
                text = String.format(locale, "%d", day.date?.dayOfMonth)
            }

            styleDayView(day, dayView)
            dayView.setOnClickListener { handleDayClick(day) }
            weekRow.addView(dayView)

            // The replacement row sets HORIZONTAL explicitly, while the first row relies on the
            // LinearLayout default, which is also horizontal.
            if (index.isEndOfWeek()) {
                addView(weekRow)
                weekRow = LinearLayout(context).apply {
                    setPadding(0, 2, 0, 0)
                    orientation = HORIZONTAL
                }
            }
        }

        // Attaches the last row only when it holds cells that the loop did not close.
        if (weekRow.childCount > 0) addView(weekRow)
    }

    /**
     * Indexes 6, 13, 20 and so on close a row, since (6 + 1) % 7 = 0.
     */
    private fun Int.isEndOfWeek() = (this + 1) % 7 == 0

    /**
     * Taps on past days, padding cells and any state missing from isSelectableState are dropped
     * here.
     */
    private fun handleDayClick(day: CalendarDay) {
        if (isSelectableState(day)) listener?.onDaySelected(day)
    }

    /**
     * Fills the leading cells with the last days of the previous month so day 1 falls under its
     * weekday column.
     */
    private fun addPreviousMonthDays() {
        val prev = getPreviousMonth()
        // Worked numbers: weekday 1 gives (1 + 6) % 7 = 0 leading cells, weekday 7 gives 6. When it
        // is 0, the range 1..0 is empty and the loop adds nothing.
        val offset = (month.dayOfWeek.value + 6) % 7

        for (i in 1..offset) {
            // Counts back from the month length: offset 3 with a 30-day previous month gives days
            // 28, 29 and 30 for i = 1, 2, 3.
            val date = prev
                .withYear(prev.year)
                .withMonth(prev.monthValue)
                .withDayOfMonth(prev.month.length(Year.isLeap(prev.year.toLong())) - (offset - i))

            days.add(
                CalendarDay().apply {
                    this.date = date
                    // The state depends only on the selection and the shown month, so all leading
                    // cells share it.
                    state = getPreviousMonthState()
                }
            )
        }
    }

    private fun addCurrentMonthDays() {
        // Month length with the leap flag: February 2024 gives 29, February 2023 gives 28.
        val dim = month.month.length(Year.isLeap(month.year.toLong()))
        for (day in 1..dim) {
            // Truncating to midnight lets the equality test against today, also truncated, match
            // on the current date.
            val date = month
                .withYear(month.year)
                .withMonth(month.monthValue)
                .withDayOfMonth(day)
                .truncatedTo(ChronoUnit.DAYS)

            val calendarDay = CalendarDay().apply { this.date = date }

            when {
                // Only today and future days go through applySelectionState; past days keep
                // CURRENT_MONTH_PAST even when they equal the start or end day.
                date.compareTo(today) == 0 -> setDateToday(calendarDay)
                date.compareTo(today) < 0 -> setDateCurrentMonthPast(calendarDay)
                else -> setDateCurrentMonth(calendarDay)
            }

            days.add(calendarDay)
        }
    }

    /**
     * Trailing cells fill the last row up to Sunday, so the total cell count is a whole number of
     * weeks.
     */
    private fun addNextMonthDays() {
        val next = getNextMonth()
        // Worked numbers: weekday 1 gives 7 - 0 = 7, mapped to 0 trailing cells; weekday 3 gives 7 -
        // 2 = 5; weekday 7 gives 7 - 6 = 1.
        val padding = (7 - ((next.dayOfWeek.value + 6) % 7)).let { if (it == 7) 0 else it }

        for (i in 1..padding) {
            days.add(
                CalendarDay().apply {
                    date = next
                        .withYear(next.year)
                        .withMonth(next.monthValue)
                        .withDayOfMonth(i)
                    state = getNextMonthState()
                }
            )
        }
    }

    /**
     * Maps each state to a look; CURRENT_MONTH and other unlisted states keep the DayView's
     * default styling.
     */
    private fun styleDayView(day: CalendarDay, view: DayView) {
        when (day.state) {

            // Padding cells stay in the grid to hold column positions but show no number.
            DayViewState.PREVIOUS_MONTH ->
                view.text = ""

            DayViewState.NEXT_MONTH ->
                view.text = ""

            DayViewState.CURRENT_MONTH_PAST ->
                view.applyPastMonthStyle()

            DayViewState.TODAY ->
                view.applyTodayStyle()

            DayViewState.SELECTED_DAY_SINGLE ->
                styleSelectedDay(day, view)

            DayViewState.SELECTED_DAY_START ->
                view.applyRangeStartStyle()

            DayViewState.SELECTED_DAY_MIDDLE ->
                view.applyRangeMiddleStyle()

            DayViewState.SELECTED_DAY_END ->
                view.applyRangeEndStyle()

            // Padding cells inside a range that crosses the month edge are blanked and also lose
            // any styling.
            DayViewState.SELECTED_DAY_PAST_FUTURE ->
                styleBlankDay(view)

            else -> Unit
        }
    }

    /**
     * A single selection on today keeps the today look as well as the selected flag; selectedView
     * remembers this view.
     */
    private fun styleSelectedDay(day: CalendarDay, view: DayView) {
        if (day.isToday) {
            view.applyTodayStyle()
        }

        view.isSelected = true
        selectedView = view
    }

    private fun styleBlankDay(view: DayView) {
        view.text = ""
        view.clearStyle()
    }
    private fun getPreviousMonth(): ZonedDateTime {
        return month.minusMonths(1)                // siirrä 1. kuukaudella taaksepäin
            .withDayOfMonth(1)                          // palaa kuukauden ensimmäiseen päivään
    }

    private fun getNextMonth(): ZonedDateTime {
        return month.plusMonths(1)               // siirrä 1. kuukaudella eteenpäin
            .withDayOfMonth(1)                          // palaa kuukauden ensimmäiseen päivään
    }


    /**
     * Tests day 1 of the next month: if it lies strictly inside the range or is its end, the range
     * runs past this month and all trailing cells get SELECTED_DAY_PAST_FUTURE.
     */
    private fun getNextMonthState(): DayViewState {
        if (hasSelectionRange()) {
            val day = CalendarDay()
            day.date = getNextMonth()
                .withYear(getNextMonth().year)
                .withMonth(getNextMonth().monthValue)
                .withDayOfMonth(1)
                .truncatedTo(ChronoUnit.DAYS)

            if (isInRange(day) || isRangeEnd(day)) {
                return DayViewState.SELECTED_DAY_PAST_FUTURE
            }
        }
        return DayViewState.NEXT_MONTH
    }

    /**
     * Tests day 1 of the shown month: if it is strictly inside the range or is the end day, the
     * range began earlier and the leading cells are marked. A range starting exactly on day 1 does
     * not count, since isInRange excludes the start.
     */
    private fun getPreviousMonthState(): DayViewState {
        if (hasSelectionRange()) {
            val day = CalendarDay()
            day.date = month
                .withYear(month.year)
                .withMonth(month.monthValue)
                .withDayOfMonth(1)
                .truncatedTo(ChronoUnit.DAYS)

            if (isInRange(day) || isRangeEnd(day)) {
                return DayViewState.SELECTED_DAY_PAST_FUTURE
            }
        }
        return DayViewState.PREVIOUS_MONTH
    }

    /**
     * isToday is set before applySelectionState, which may replace TODAY with a selection state;
     * styleSelectedDay reads the flag to keep the today look.
     */
    private fun setDateToday(day: CalendarDay) {
        day.state = DayViewState.TODAY
        day.isToday = true
        applySelectionState(day)
    }

    private fun setDateCurrentMonthPast(day: CalendarDay) {
        day.state = DayViewState.CURRENT_MONTH_PAST
    }

    private fun setDateCurrentMonth(day: CalendarDay) {
        day.state = DayViewState.CURRENT_MONTH
        applySelectionState(day)
    }



    /**
     * CURRENT_MONTH_PAST, the padding states and SELECTED_DAY_PAST_FUTURE are absent, so those
     * cells do not reach the listener.
     */
    private fun isSelectableState(day: CalendarDay): Boolean {
        return day.state == DayViewState.TODAY ||
                day.state == DayViewState.CURRENT_MONTH ||
                day.state == DayViewState.SELECTED_DAY_SINGLE ||
                day.state == DayViewState.SELECTED_DAY_START ||
                day.state == DayViewState.SELECTED_DAY_END ||
                day.state == DayViewState.SELECTED_DAY_MIDDLE
    }

    /**
     * Matches only when compareTo gives 0, so the start's date must equal the cell's date exactly,
     * time of day included; a null start gives false.
     */
    private fun isRangeStart(day: CalendarDay): Boolean =
        startDay?.let { day.date?.compareTo(it.date) == 0 } ?: false

    private fun isRangeEnd(day: CalendarDay): Boolean =
        endDay?.let { day.date?.compareTo(it.date) == 0 } ?: false

    /**
     * Strict on both sides, so the start and end days are not inside: a range 10 to 14 puts 11, 12
     * and 13 inside. A missing start or end gives false.
     */
    private fun isInRange(day: CalendarDay): Boolean {
        val afterStart = startDay?.let { day.date?.compareTo(it.date) }?.let { it > 0 } ?: false
        if (!afterStart) return false
        val beforeEnd = endDay?.let { day.date?.compareTo(it.date) }?.let { it < 0 } ?: false
        return beforeEnd
    }

    private fun hasSelectionRange(): Boolean = startDay != null && endDay != null

    /**
     * A start alone marks one day; every other case goes to applyRangeState, which returns early
     * unless both days are set.
     */
    private fun applySelectionState(day: CalendarDay) {
        if (startDay != null && endDay == null) {
            applySingleSelection(day)
        } else {
            applyRangeState(day)
        }
    }

    private fun applySingleSelection(day: CalendarDay) {
        when {
            isRangeStart(day) -> day.state = DayViewState.SELECTED_DAY_SINGLE
        }
    }

    /**
     * Checks run in order, so a range whose start equals its end marks that day
     * SELECTED_DAY_START.
     */
    private fun applyRangeState(day: CalendarDay) {
        if (startDay == null || endDay == null) return
        when {
            isRangeStart(day) -> day.state = DayViewState.SELECTED_DAY_START
            isRangeEnd(day) -> day.state = DayViewState.SELECTED_DAY_END
            isInRange(day) -> day.state = DayViewState.SELECTED_DAY_MIDDLE
        }
    }

    /**
     * Called after a tap, only with days whose state passes isSelectableState.
     */
    interface MonthViewListener {
        fun onDaySelected(day: CalendarDay)
    }
}
