package com.evdatec.adapter

import org.threeten.bp.Instant as e_2
import org.threeten.bp.ZoneId as q_2
import org.threeten.bp.ZonedDateTime as t_2
import org.threeten.bp.temporal.ChronoUnit as b_2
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

    private var startDay: CalendarDay? = null
    private var endDay: CalendarDay? = null

    private lateinit var months: ArrayList<t_2>
    private val pattern = DateUtils.getDefaultTimeZoneId()

    init {
        buildMonths(maxMonthCount)
    }

    private fun scrollToDay(day: CalendarDay, monthIndex: Int) {
        if (monthIndex >= months.size) return

        val prevMonth =
            months[monthIndex - 1].truncatedTo(b_2.DAYS).withDayOfMonth(1)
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

    private fun formatMonthTitle(month: t_2, context: Context) =
        DateUtils.formatDateTime(month, "MMMM yyyy", LocaleUtils.getLocale(context))

    private fun nextMonthStart(month: t_2): t_2 =
        month.plusMonths(1L).withDayOfMonth(1).truncatedTo(b_2.DAYS)

    private fun isInSelectedStartRange(day: CalendarDay) =
        startDay?.let { day.date?.isBefore(it.date) } ?: false

    private fun isInSelectedEndRange(day: CalendarDay) =
        endDay?.let { day.date?.isEqual(it.date) } ?: false

    private fun isBeforeStartDay(day: CalendarDay) =
        startDay?.let { day.date?.isEqual(it.date) } ?: false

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
        notifyDataSetChanged()
    }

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

    private fun buildMonths(maxMonthCount: Int) {
        months = arrayListOf()
        var month = t_2.ofInstant(e_2.now(), q_2.of(pattern))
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

    fun setSelectedRange(startDate: t_2, endDate: t_2) {
        endDay = CalendarDay().apply {
            date = t_2.ofInstant(endDate.toInstant(), q_2.of(pattern))
        }

        setSelectedStartDate(startDate)
    }

    fun setSelectedStartDate(date: t_2) {
        val day = CalendarDay().apply {
            this.date = t_2.ofInstant(date.toInstant(), q_2.of(pattern))
        }
        startDay = day
        if (isInSelectedEndRange(day)) {
            endDay = null
        }

        // Refresh the adapter
        notifyDataSetChanged()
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
        fun onRangeSelected(start: t_2, end: t_2)
        fun onSingleDateSelected(date: t_2)
    }
}
