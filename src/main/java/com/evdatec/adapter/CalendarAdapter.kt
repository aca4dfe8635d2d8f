/*
 * Lists months starting from the current month, one per row, and keeps a single-date or start/end
 * range selection across all of them. Each bound month view gets the current start and end days
 * and a listener. A tapped day goes through handleDayClick, which updates the selection, notifies
 * the CalendarListener and redraws every month. Selections set from outside are converted into the
 * default zone, and the list then scrolls to the month that holds the start date.
 */
package com.evdatec.adapter

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.designsystem.view.calendar.CalendarMonthView
import com.evdatec.domain.model.calendar.CalendarDay
import app.util.DateUtils
import app.util.LocaleUtils

class CalendarAdapter(
    private val calendarSelectionType: SelectionType,
    maxMonthCount: Int,
    private val calendarListener: CalendarListener
) : RecyclerView.Adapter<CalendarAdapter.MonthViewHolder>() {

    /**
     * Both ends are shared by every month view. The end is null until a range is finished, and
     * startDay is always set first.
     */
    private var startDay: CalendarDay? = null
    private var endDay: CalendarDay? = null

    private lateinit var months: ArrayList<ZonedDateTime>
    /**
     * Holds the default time zone id that every month and every externally set date is converted
     * into.
     */
    private val pattern = DateUtils.getDefaultTimeZoneId()

    init {
        buildMonths(maxMonthCount)
    }

    /**
     * Checks the window from the first day of months[monthIndex - 1] up to months[monthIndex] and
     * reports the index of the earlier month. For example, a date on the 20th of the current month
     * lands in the window for index 1 and scrolls to 0. A date outside every window, such as one
     * before the current month, recurses past the end and causes no scroll.
     */
    private fun scrollToDay(day: CalendarDay, monthIndex: Int) {
        if (monthIndex >= months.size) return

        val prevMonth =
            months[monthIndex - 1].truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)
        val nextMonth = months[monthIndex]
        val date = day.date

        if (date != null && date.toEpochSecond() >= prevMonth.toEpochSecond()) {
            if (date.isBefore(nextMonth)) {
                calendarListener.onScrollToMonth(monthIndex - 1)
                return
            }
        }

        scrollToDay(day, monthIndex + 1)
    }

    private fun formatMonthTitle(month: ZonedDateTime, context: Context) =
        DateUtils.formatDateTime(month, "MMMM yyyy", LocaleUtils.getLocale(context))

    private fun nextMonthStart(month: ZonedDateTime): ZonedDateTime =
        month.plusMonths(1L).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)

    /**
     * True when the day falls before the current start day. Without a start day, or with a null
     * date, it returns false.
     */
    private fun isInSelectedStartRange(day: CalendarDay) =
        startDay?.let { day.date?.isBefore(it.date) } ?: false

    private fun isInSelectedEndRange(day: CalendarDay) =
        endDay?.let { day.date?.isEqual(it.date) } ?: false

    /**
     * Despite the name, this is true only when the day is equal to the start day.
     */
    private fun isBeforeStartDay(day: CalendarDay) =
        startDay?.let { day.date?.isEqual(it.date) } ?: false

    /**
     * A first tap sets the start, a second tap sets the end, and a third tap starts a new range
     * with no end.
     */
    private fun selectDay(day: CalendarDay) {
        when {
            startDay == null -> {
                selectStartDay(day)
            }
            endDay == null -> {
                selectRangeEnd(day)
            }
            else -> {
                selectStartDay(day)
                endDay = null
            }
        }
    }

    private fun handleDayClick(day: CalendarDay) {
        if (calendarSelectionType == SelectionType.SINGLE) {
            selectStartDay(day)
        } else {
            selectDay(day)
        }
        // The whole list is redrawn because the selection shading can span several month views.
        notifyDataSetChanged()
    }

    /**
     * Tapping the start day again is ignored. An earlier tap swaps the days so the start stays the
     * earliest: with the start on the 10th, tapping the 5th gives a range from the 5th to the
     * 10th.
     */
    private fun selectRangeEnd(day: CalendarDay) {
        if (isBeforeStartDay(day)) return

        if (isInSelectedStartRange(day)) {
            endDay = startDay
            startDay = day
        } else {
            endDay = day
        }

        val start = startDay
        val end = endDay
        // The range is reported only when both days carry a date.
        if (start != null && end != null) {
            letIfNotNull(start.date, end.date) { startDate, endDate ->
                calendarListener.onRangeSelected(startDate, endDate)
            }
        }
    }

    private fun selectStartDay(day: CalendarDay) {
        startDay = day

        day.date?.let {
            calendarListener.onSingleDateSelected(it)
        }
    }

    /**
     * Only the first entry is the current moment. Each later entry is the first of the following
     * month at midnight, so a count of 3 gives now, then the 1st of next month, then the 1st of
     * the month after. A count of 0 or 1 still yields one month.
     */
    private fun buildMonths(maxMonthCount: Int) {
        months = arrayListOf()
        var month = ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(pattern))
        months.add(month)
        for (i in 0 until maxMonthCount - 1) {
            month = nextMonthStart(month)
            months.add(month)
        }
    }

    fun clearSelection() {
        startDay = null
        endDay = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = months.size

    fun bindMonth(holder: MonthViewHolder, position: Int) {
        val month = months[position]
        holder.getMonthView().findViewById<TextView>(R.id.tvsMonthName).text =
            formatMonthTitle(month, holder.getMonthView().context)
        holder.getMonthView().findViewById<CalendarMonthView>(R.id.cmvCalendarMonth)
            .configure(month, startDay, endDay, pattern)
        holder.getMonthView().findViewById<CalendarMonthView>(R.id.cmvCalendarMonth)
            .setMonthViewListener(object : CalendarMonthView.MonthViewListener {
                override fun onDaySelected(day: CalendarDay) {
                    handleDayClick(day)
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_calendar_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        bindMonth(holder, position)
    }

    fun setSelectedRange(startDate: ZonedDateTime, endDate: ZonedDateTime) {
        // The end is stored before the start so that setSelectedStartDate can drop it if both fall
        // on the same instant.
        endDay = CalendarDay().apply {
            date = ZonedDateTime.ofInstant(endDate.toInstant(), ZoneId.of(pattern))
        }

        setSelectedStartDate(startDate)
    }

    fun setSelectedStartDate(date: ZonedDateTime) {
        val day = CalendarDay().apply {
            this.date = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of(pattern))
        }
        startDay = day
        if (isInSelectedEndRange(day)) {
            endDay = null
        }

        // Refresh the adapter
        notifyDataSetChanged()
        // The search begins at index 1 because each step compares the date with the month before
        // that index.
        scrollToDay(day, 1)
    }

    inner class MonthViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun getMonthView(): View = view
    }

    enum class SelectionType {
        SINGLE,
        INTERVAL
    }

    interface CalendarListener {
        fun onScrollToMonth(position: Int)
        fun onRangeSelected(start: ZonedDateTime, end: ZonedDateTime)
        fun onSingleDateSelected(date: ZonedDateTime)
    }
}
