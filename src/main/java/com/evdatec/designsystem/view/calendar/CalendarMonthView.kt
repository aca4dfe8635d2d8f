package com.evdatec.designsystem.view.calendar

import E7.e_2
import E7.o_2
import E7.q_2
import E7.t_2
import I7.b_2
import app.util.LocaleUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.evdatec.domain.model.calendar.CalendarDay
import com.evdatec.domain.model.calendar.DayViewState
import dayview.DayView

class CalendarMonthView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var today: t_2
    private lateinit var month: t_2

    private var startDay: CalendarDay? = null
    private var endDay: CalendarDay? = null
    private var timeZone: String? = null

    private var days = ArrayList<CalendarDay>()
    private var selectedView: DayView? = null

    private var listener: MonthViewListener? = null

    init {
        orientation = VERTICAL
    }

    fun setMonthViewListener(viewListener: MonthViewListener) {
        this.listener = viewListener
    }

    fun configure(
        month: t_2,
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
        today = t_2.c0(e_2.F(), q_2.o(timeZone))
            .v0(b_2.DAYS)
        month = t_2.c0(month.G(), q_2.o(timeZone))
            .y0(1)
        days = ArrayList()

        // Clears earlier rows so a repeated configure does not stack grids.
        removeAllViews()

        // This order fills days in grid order, which renderWeeks relies on to cut rows.
        addPreviousMonthDays()
        addCurrentMonthDays()
        addNextMonthDays()
        renderWeeks()
    }

    private fun renderWeeks() {
        var weekRow = LinearLayout(context).apply {
            setPadding(0, 2, 0, 0)
            gravity = Gravity.NO_GRAVITY
        }

        val locale = LocaleUtils.getLocale(context)

        days.forEachIndexed { index, day ->
            val dayView = DayView(context).apply {
                // Weight 1 gives every cell an equal share of the row.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    1f
                )
                // Numbers are formatted with the app locale, so its digits are used.
                text = String.format(locale, "%d", day.date?.O())
            }

            styleDayView(day, dayView)
            dayView.setOnClickListener { handleDayClick(day) }
            weekRow.addView(dayView)

            // Indexes 6, 13, 20 and so on close a row, giving 7 cells per row.
            if (index.isEndOfWeek()) {
                addView(weekRow)
                weekRow = LinearLayout(context).apply {
                    setPadding(0, 2, 0, 0)
                    orientation = HORIZONTAL
                }
            }
        }

        // Attaches the last row, which the loop never adds unless it was just closed.
        if (indexOfChild(weekRow) == -1) addView(weekRow)
    }

    private fun Int.isEndOfWeek() = (this + 1) % 7 == 0

    private fun handleDayClick(day: CalendarDay) {
        // Clicks on past, other-month and SELECTED_DAY_PAST_FUTURE cells are ignored.
        if (isSelectableState(day)) listener?.onDaySelected(day)
    }

    private fun addPreviousMonthDays() {
        val prev = getPreviousMonth()
        // Worked numbers: e() of 1 gives (1 + 6) % 7 = 0 leading cells, e() of 7 gives 6. When it
        // is 0, the range 1..0 is empty and the loop adds nothing.
        val offset = (month.P().e() + 6) % 7

        for (i in 1..offset) {
            val date = prev
                .E0(prev.T())
                .B0(prev.R().h())
                .y0(prev.R().i(o_2.z(prev.T())) - (offset - i))

            days.add(
                CalendarDay().apply {
                    this.date = date
                    state = getPreviousMonthState()
                }
            )
        }
    }

    private fun addCurrentMonthDays() {
        val dim = month.R().i(o_2.z(month.T()))
        for (day in 1..dim) {
            val date = month
                .E0(month.T())
                .B0(month.R().h())
                .y0(day)
                .v0(b_2.DAYS)

            val calendarDay = CalendarDay().apply { this.date = date }

            when {
                date.w(today) == 0 -> setDateToday(calendarDay)
                date.w(today) < 0 -> setDateCurrentMonthPast(calendarDay)
                else -> setDateCurrentMonth(calendarDay)
            }

            days.add(calendarDay)
        }
    }

    private fun addNextMonthDays() {
        val next = getNextMonth()
        // Worked numbers: e() of 1 gives 7 - 0 = 7, mapped to 0 trailing cells; e() of 3 gives 7 -
        // 2 = 5; e() of 7 gives 7 - 6 = 1.
        val padding = (7 - ((next.P().e() + 6) % 7)).let { if (it == 7) 0 else it }

        for (i in 1..padding) {
            days.add(
                CalendarDay().apply {
                    date = next
                        .E0(next.T())
                        .B0(next.R().h())
                        .y0(i)
                    state = getNextMonthState()
                }
            )
        }
    }

    private fun styleDayView(day: CalendarDay, view: DayView) {
        when (day.state) {

            // Cells outside the month stay in the row with no text, which keeps the columns
            // aligned.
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

            DayViewState.SELECTED_DAY_PAST_FUTURE ->
                styleBlankDay(view)

            else -> Unit
        }
    }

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
    private fun getPreviousMonth(): t_2 {
        return month.X(1)                // siirrä 1. kuukaudella taaksepäin
            .y0(1)                          // palaa kuukauden ensimmäiseen päivään
    }

    private fun getNextMonth(): t_2 {
        return month.m0(1)               // siirrä 1. kuukaudella eteenpäin
            .y0(1)                          // palaa kuukauden ensimmäiseen päivään
    }


    /**
     * Every trailing cell gets this same state, decided by one date built from getNextMonth() and
     * not by each cell's own date.
     */
    private fun getNextMonthState(): DayViewState {
        if (hasSelectionRange()) {
            val day = CalendarDay()
            day.date = getNextMonth()
                .E0(getNextMonth().T())
                .B0(getNextMonth().R().h())
                .y0(1)
                .v0(b_2.DAYS)

            if (isInRange(day) || isRangeEnd(day)) {
                return DayViewState.SELECTED_DAY_PAST_FUTURE
            }
        }
        return DayViewState.NEXT_MONTH
    }

    /**
     * Every leading cell gets this same state, decided by one date built from month and not by
     * each cell's own date.
     */
    private fun getPreviousMonthState(): DayViewState {
        if (hasSelectionRange()) {
            val day = CalendarDay()
            day.date = month
                .E0(month.T())
                .B0(month.R().h())
                .y0(1)
                .v0(b_2.DAYS)

            if (isInRange(day) || isRangeEnd(day)) {
                return DayViewState.SELECTED_DAY_PAST_FUTURE
            }
        }
        return DayViewState.PREVIOUS_MONTH
    }

    private fun setDateToday(day: CalendarDay) {
        day.state = DayViewState.TODAY
        // isToday lets styleSelectedDay keep the today style once the cell becomes selected.
        day.isToday = true
        applySelectionState(day)
    }

    /**
     * Past days skip applySelectionState, so they never show a selection state and stay
     * unclickable.
     */
    private fun setDateCurrentMonthPast(day: CalendarDay) {
        day.state = DayViewState.CURRENT_MONTH_PAST
    }

    private fun setDateCurrentMonth(day: CalendarDay) {
        day.state = DayViewState.CURRENT_MONTH
        applySelectionState(day)
    }



    private fun isSelectableState(day: CalendarDay): Boolean {
        return day.state == DayViewState.TODAY ||
                day.state == DayViewState.CURRENT_MONTH ||
                day.state == DayViewState.SELECTED_DAY_SINGLE ||
                day.state == DayViewState.SELECTED_DAY_START ||
                day.state == DayViewState.SELECTED_DAY_END ||
                day.state == DayViewState.SELECTED_DAY_MIDDLE
    }

    private fun isRangeStart(day: CalendarDay): Boolean =
        startDay?.let { day.date?.w(it.date) == 0 } ?: false

    private fun isRangeEnd(day: CalendarDay): Boolean =
        endDay?.let { day.date?.w(it.date) == 0 } ?: false

    /**
     * Both ends are exclusive. With either bound or the cell's date null, the result is false.
     */
    private fun isInRange(day: CalendarDay): Boolean {
        val afterStart = startDay?.let { day.date?.w(it.date) }?.let { it > 0 } ?: false
        if (!afterStart) return false
        val beforeEnd = endDay?.let { day.date?.w(it.date) }?.let { it < 0 } ?: false
        return beforeEnd
    }

    private fun hasSelectionRange(): Boolean = startDay != null && endDay != null

    private fun applySelectionState(day: CalendarDay) {
        // A start with no end is a single pick. With no startDay at all, applyRangeState returns
        // without marking anything.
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

    private fun applyRangeState(day: CalendarDay) {
        if (startDay == null || endDay == null) return
        when {
            // Start is tested before end, so when startDay and endDay match, the cell becomes
            // SELECTED_DAY_START.
            isRangeStart(day) -> day.state = DayViewState.SELECTED_DAY_START
            isRangeEnd(day) -> day.state = DayViewState.SELECTED_DAY_END
            isInRange(day) -> day.state = DayViewState.SELECTED_DAY_MIDDLE
        }
    }

    interface MonthViewListener {
        fun onDaySelected(day: CalendarDay)
    }
}
