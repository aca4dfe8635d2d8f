package com.evdatec.designsystem.view.durationpicker

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.DurationSinglePickerBinding
import com.evdatec.designsystem.R
import java.util.Locale
import app.util.AndroidUtils
import app.util.DateUtils
import app.util.LocaleUtils

/**
 * Duration picker with a day wheel and a time wheel in 30-minute steps.
 *
 * Header labels show the AM/PM marker and the month of the selected date and time.
 */
class DurationSinglePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    interface PickerListener {
        fun onDateTimeChanged(dateTime: ZonedDateTime)
    }

    private var pickerListener: PickerListener? = null
    private var zoneId: String? = null

    /** Earliest selectable wheel indexes; -1 until a selection has been made. */
    private class SelectionState {
        /**
         * hourIndex holds the day wheel index and minuteIndex the time wheel index, since
         * restoreSelection is their only writer. A wheel index is never below 0, so with -1
         * neither check snaps anything until setEndDateTime finds a match.
         */
        private var hourIndex: Int = -1
        fun getHourIndex(): Int = hourIndex
        fun setHourIndex(idx: Int) { hourIndex = idx }

        private var minuteIndex: Int = -1
        fun getMinuteIndex(): Int = minuteIndex
        fun setMinuteIndex(idx: Int) { minuteIndex = idx }
    }
    private val selection = SelectionState()

    /** Locale used to format the day and time labels */
    private var locale: Locale = Locale.getDefault()

    private var timeOffsetMillis: ArrayList<Long> = ArrayList()
    private var timeLabels: ArrayList<String> = ArrayList()

    private var dayLabelList: ArrayList<String> = ArrayList()
    private var dayStartMillis: ArrayList<Long> = ArrayList()
    private var dayLabels: Array<String> = arrayOf()

    private var binding: DurationSinglePickerBinding? =
        DurationSinglePickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        locale = LocaleUtils.getLocale(context)
    }

    private val dayWheelListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(newValue: Int) {
            // Scrolling to a day before the earliest selectable one snaps the day wheel back to
            // it.
            if (isDayBeforeSelectedIndex(newValue)) {
                binding?.wheelDate?.setWheelValue(selection.getHourIndex())
            }

            // The time check uses newValue, the day as scrolled. It therefore snaps the time only
            // when that day is the earliest selectable day itself.
            if (isTimeBeforeSelectedIndex(newValue, binding?.wheelTime?.getValue() ?: 0)) {
                binding?.wheelTime?.setWheelValue(selection.getMinuteIndex())
            }

            updateHeaderTextsNow()
            pickerListener?.onDateTimeChanged(getDateTime())
        }
    }

    private val timeWheelListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(newValue: Int) {
            // Only the earliest selectable day limits the time. On later days every time is
            // allowed.
            if (isTimeBeforeSelectedIndex(binding?.wheelDate?.getValue() ?: 0, newValue)) {
                binding?.wheelTime?.setWheelValue(selection.getMinuteIndex())
            }

            updateHeaderTextsNow()
            pickerListener?.onDateTimeChanged(getDateTime())
        }
    }

    /**
     * Gets the date and time selected by the picker.
     *
     * @return the start of the selected day plus the selected time offset, in the picker's zone.
     */
    private fun getDateTime(): ZonedDateTime {
        // A null binding falls back to index 0. The listeners that call this are attached only
        // after initPickers fills both lists, so both lookups stay in range.
        val selectedDayValue = binding?.wheelDate?.getValue() ?: 0
        val dayStartMillis = this.dayStartMillis[selectedDayValue]
        val selectedVal = binding?.wheelTime?.getValue() ?: 0
        val timeOffsetMillis = this.timeOffsetMillis[selectedVal]
        val dayStart = DateUtils.fromInstant(dayStartMillis, zoneId)
        return ZonedDateTime.of(dayStart.toLocalDateTime().plus(timeOffsetMillis, ChronoUnit.MILLIS), dayStart.zone)
    }

    /**
     * Gets the time selected by the picker.
     *
     * @return the start of the selected day plus the selected time offset, in the picker's zone.
     */
    private fun getTime(): ZonedDateTime {
        val dayStart = DateUtils.fromInstant(this.dayStartMillis[binding?.wheelDate?.getValue() ?: 0], zoneId)
        val timeOffsetMillis = this.timeOffsetMillis[binding?.wheelTime?.getValue() ?: 0]
        return ZonedDateTime.of(dayStart.toLocalDateTime().plus(timeOffsetMillis, ChronoUnit.MILLIS), dayStart.zone)
    }

    /**
     * Populates the day labels and day start times for maxDays + 1 days, starting from the
     * day of the given date. The labels are formatted in the form MON_15 using the picker's
     * locale.
     */
    private fun buildDayLabels(endDate: ZonedDateTime, maxDays: Int) {
        // Reset the lists before building the day labels.
        resetDayLists()

        val dayFormatter = DateTimeFormatter.ofPattern("EEE", locale)
        var startDate = endDate.truncatedTo(ChronoUnit.DAYS)

        for (x in 0..maxDays) {
            val startDay = dayFormatter.format(startDate)
            val dayAndNum = "${startDay}_${startDate.dayOfMonth}"
            dayLabelList.add(dayAndNum)
            dayStartMillis.add(startDate.toEpochSecond() * 1000)
            startDate = startDate.plusDays(1)
        }

        // Convert from list to array to pass into the picker
        dayLabels = dayLabelList.toTypedArray()
    }

    /** Hides the AM/PM label and widens the horizontal padding of the picker container. */
    private fun addEdgePadding() {
        binding?.let { binding ->
            if (binding.dayPeriodText.visibility == GONE) return@let
            binding.dayPeriodText.visibility = GONE

            // Padding is added to the current values, so it is applied only once, while the label
            // is still shown.
            binding.pickerContainer.setPadding(binding.pickerContainer.paddingLeft
                    + AndroidUtils.dpToPx(2f, context),
                binding.pickerContainer.paddingTop,
                binding.pickerContainer.paddingRight
                        + AndroidUtils.dpToPx(2f, context),
                binding.pickerContainer.paddingBottom)
        }
    }

    /**
     * Fills the day wheel with the day labels, selects the first day and sets up its value
     * change listener.
     */
    private fun setupDayPicker() {
        binding?.wheelDate?.let { datePicker ->
            datePicker.apply {
                minValue = 0
                maxValue = dayLabels.size-1
                wrapSelectorWheel = false
                displayedValues = dayLabels
                setWheelValue(0)
                setOnValueChangedListener(dayWheelListener)
            }
        }
    }

    /**
     * Populates the time offsets and labels for one day, stepping at the given number of
     * minutes from midnight. The labels use the locale's time pattern without the AM/PM marker.
     */
    private fun buildTimeOptions(minuteStep: Int) {
        // Reset the time lists before adding the labels.
        resetTimeLists()

        // Create a label format string for the correct locale, minus the am/pm marker
        val timePattern = DateUtils.getTimePattern(context)
        val timeFormat = DateUtils.removeAmPmMarker(timePattern)
        // minuteStep must be positive, or the loop below never ends. For 30 this is 1,800,000 ms
        // per step, giving 48 entries with the last offset at 84,600,000.
        val stepMillis = minuteStep * 60000
        var calendar = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)

        // Add one label per step until a full day is covered.
        var milliCount: Long = 0
        // An offset of 86,400,000 is excluded, so the next midnight comes only from the day wheel.
        while (milliCount < 86400000L) {
            timeOffsetMillis.add(milliCount)
            val timeText = DateTimeFormatter.ofPattern(timeFormat, locale).format(calendar)
            timeLabels.add(timeText)
            milliCount += stepMillis
            calendar = calendar.plus(minuteStep.toLong(), ChronoUnit.MINUTES)
        }
    }

    /**
     * Both lists must be built before the setup calls, which size the wheels from them.
     */
    private fun initPickers(endDateTime: ZonedDateTime) {
        buildTimeOptions(30)
        // The range is inclusive, so 7 gives 8 day entries. The step of 30 gives 48 time entries.
        buildDayLabels(endDateTime, 7)
        setupDayPicker()
        setupTimePicker()

        // When no AM/PM marker is in use, the day period label is hidden.
        if (DateFormat.is24HourFormat(context) || hasMatchingTimePatterns()) {
            addEdgePadding()
        }
    }

    /**
     * Fills the time wheel with the time labels, selects the first time and sets up its value
     * change listener.
     */
    private fun setupTimePicker() {
        binding?.wheelTime?.let { timePicker ->
            timePicker.apply {
                minValue = 0
                maxValue = timeLabels.size-1
                wrapSelectorWheel = false
                displayedValuesList = timeLabels
                setWheelValue(0)
                setOnValueChangedListener(timeWheelListener)
            }
        }
    }

    private fun isDayBeforeSelectedIndex(newValue: Int): Boolean {
        return newValue < selection.getHourIndex()
    }

    private fun isTimeBeforeSelectedIndex(dateValue: Int, timeValue: Int): Boolean {
        return dateValue == selection.getHourIndex() && timeValue < selection.getMinuteIndex()
    }

    private fun resetDayLists() {
        dayLabels = arrayOf()
        dayLabelList = ArrayList()
        dayStartMillis = ArrayList()
    }

    private fun resetTimeLists() {
        timeOffsetMillis = ArrayList()
        timeLabels = ArrayList()
    }

    private fun ZonedDateTime.isAtOrAfter(otherDate: ZonedDateTime): Boolean {
        return this.toEpochSecond() >= otherDate.toEpochSecond()
    }

    private fun restoreSelection(hour: Int, minute: Int) {
        selection.setHourIndex(hour)
        selection.setMinuteIndex(minute)
        binding?.let { binding ->
            binding.wheelDate.setWheelValue(hour)
            binding.wheelTime.setWheelValue(minute)
        }
    }

    private fun updateHeaderTextsNow() {
        val dayPeriodFormat = DateTimeFormatter.ofPattern("a", locale)
        val monthFormat = DateTimeFormatter.ofPattern("MMMM", locale)
        val selectedTime = getTime()
        val dayPeriod = dayPeriodFormat.format(selectedTime)
        // The label is written only when its text differs.
        if (dayPeriod != binding?.dayPeriodText?.text.toString()) {
            binding?.dayPeriodText?.text = dayPeriod
        }

        val month = monthFormat.format(selectedTime)
        if (month != binding?.pickerMonthText?.text.toString()) {
            binding?.pickerMonthText?.text = month
        }
    }

    /**
     * Identical 12-hour and 24-hour patterns are treated the same as 24-hour format.
     */
    private fun hasMatchingTimePatterns(): Boolean {
        val timePattern12 = context.getString(R.string.time_pattern_12h)
        val timePattern24 = context.getString(R.string.time_pattern_24h)

        return timePattern12 == timePattern24
    }

    /** Disables all pickers in the view */
    fun disablePickers() {
        binding?.let { binding ->
            binding.wheelDate.setEnabled(false)
            binding.wheelTime.setEnabled(false)
        }
    }

    /** Enables all pickers in the view */
    fun enablePickers() {
        binding?.let { binding ->
            binding.wheelDate.setEnabled(true)
            binding.wheelTime.setEnabled(true)
        }
    }

    fun setPickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }

    /**
     * Sets up the picker wheels and selects the first day and time that is equal to or later
     * than the given end date and time.
     */
    fun setEndDateTime(endDateTime: ZonedDateTime, zoneId: String) {
        // zoneId must be set before the search and header update below, which both convert with
        // it.
        this.zoneId = zoneId
        initPickers(endDateTime)

        // Check each day and time pair in order and select the first one at or after the
        // end date and time.
        var dateFound = false
        // The search runs day by day, then time by time, and stops at the first pair that passes.
        // If none passes, both wheels stay at index 0 and the selection keeps its previous
        // indexes.
        for (day in dayStartMillis.indices) {
            if (dateFound) break

            for (hour in timeOffsetMillis.indices) {
                val dayStart = DateUtils.fromInstant(dayStartMillis[day], this.zoneId)
                val dayCal = ZonedDateTime.of(dayStart.toLocalDateTime().plus(timeOffsetMillis[hour], ChronoUnit.MILLIS), dayStart.zone)
                // An exact match counts, so an end time that falls on a step is selected itself.
                if (dayCal.isAtOrAfter(endDateTime)) {
                    dateFound = true
                    restoreSelection(day, hour)
                    break
                }
            }
        }
        updateHeaderTextsNow()
    }

    companion object
}
