/*
 * Lets the user pick a start and an end moment on two DatePicker rows. Each row's date and time
 * wheels hold indexes into day and time-of-day lists built from the configure settings. After any
 * wheel change, its listener moves the other wheels so that, on the same day, the end stays at
 * least slotStep slots after the start, or rolls onto the next day. It then refreshes the month
 * and meridiem labels and notifies pickerListener. getFromTime and getToTime turn indexes back
 * into moments, and configure resets all wheels, so it must come before updateSelectionFromTimes.
 */
package com.evdatec.designsystem.view.durationpicker

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evdatec.core.extensions.makeGone
import com.evdatec.designsystem.R
import app.binding2.DurationPickerBinding
import java.util.Locale
import app.util.DateUtils
import app.util.LocaleUtils

class DurationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val FROM_TIME_MODE = 0
        private const val TWO_DATES_MODE = 1
        private const val DEFAULT_INTERVAL_MINUTES = 30L
        private const val DEFAULT_DAYS_AFTER = 60
        private const val DEFAULT_DAYS_BEFORE = 0
    }

    /**
     * Wheel indexes of the first slots at or after the stored times given to
     * updateSelectionFromTimes. The value -1 means not found yet, and because wheel indexes start
     * at 0, an unset fromDate never matches in isFromTimeTooEarly.
     */
    private inner class SelectionState(
        var fromDate: Int = -1,
        var fromTime: Int = -1,
        var toDate: Int = -1,
        var toTime: Int = -1,
    )

    interface PickerListener {
        fun onPickerChanged()
    }

    private var pickerListener: PickerListener? = null
    private var daysBefore = DEFAULT_DAYS_BEFORE

    /**
     * In TWO_DATES_MODE the from row is hidden, and onToTimeChanged sets a corrected end time
     * equal to the start time.
     */
    private var mode = FROM_TIME_MODE
    private var fromTitle: String? = null
    private var toTitle: String? = null
    private var minuteStep = DEFAULT_INTERVAL_MINUTES
    /**
     * Minimum number of time slots between start and end on the same day. configure recomputes it
     * and never lets it fall below 1.
     */
    private var slotStep = 1
    private var daysAfter = DEFAULT_DAYS_AFTER

    private var timeOffsets = ArrayList<Long>()
    private var timeLabels = ArrayList<String>()
    private var dateLabelList = ArrayList<String>()
    private var dateOffsets = ArrayList<Long>()

    private var dateLabels: Array<String> = emptyArray()

    private var timeZoneId: String = DateUtils.getDefaultTimeZoneId()
    private var locale: Locale = Locale.getDefault()

    private var selection = SelectionState()

    private val binding by lazy { DurationPickerBinding.bind(this) }

    /**
     * Runs before initView, so mode and both titles are already set when setupPickers applies
     * them. The TypedArray is recycled even if a read throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val myTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DurationPicker, 0, 0)
        try {
            mode = myTypedArray.getInt(R.styleable.DurationPicker_mode, FROM_TIME_MODE)
            fromTitle = myTypedArray.getString(R.styleable.DurationPicker_from_title)
            toTitle = myTypedArray.getString(R.styleable.DurationPicker_to_title)
        } finally {
            myTypedArray.recycle()
        }
    }

    private fun initView() {
        DurationPickerBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        locale = LocaleUtils.getLocale(context)
        setupPickers()
        // The meridiem labels are hidden on 24-hour devices, or when the 12-hour and 24-hour
        // pattern resources are equal.
        if (DateFormat.is24HourFormat(context) || hasSameTimePatterns()) {
            hideMeridiemLabels()
        }
    }

    private fun hideMeridiemLabels() {
        binding.fromPicker.hideMeridiem()
        binding.toPicker.hideMeridiem()
    }

    private fun setupPickers() {
        // Layout-editor previews skip building lists and wheels, but the reset, titles and mode
        // below still apply.
        if (!isInEditMode) {
            clearLists()
            buildTimeLabels()
            buildDateLabels()

            binding.fromPicker.initWheels { dateWheel, timeWheel ->
                configureDateWheel(dateWheel)
                configureTimeWheel(timeWheel)
            }

            binding.toPicker.initWheels { dateWheel, timeWheel ->
                configureToDateWheel(dateWheel)
                configureToTimeWheel(timeWheel)
            }
        }
        selection = SelectionState()
        binding.fromPicker.setTitle(fromTitle)
        binding.toPicker.setTitle(toTitle)
        if (mode == TWO_DATES_MODE) {
            binding.fromPicker.makeGone()
        }
    }

    private fun clearLists() {
        timeLabels = arrayListOf()
        timeOffsets = arrayListOf()
        dateLabelList = arrayListOf()
        dateOffsets = arrayListOf()
        dateLabels = emptyArray()
    }

    private fun buildTimeLabels() {
        // Labels use the device time pattern after removeAmPmMarker; refreshLabels shows the
        // meridiem on its own.
        val timePattern = DateUtils.removeAmPmMarker(
            DateUtils.getTimePattern(context)
        )

        // With the default 30-minute step, stepMillis is 1,800,000 and the loop yields 48 slots
        // with offsets 0 to 84,600,000. A 45-minute step yields 32 slots.
        val stepMillis = minuteStep * 60_000L
        // Labels are formatted from today's midnight in the system default zone. Offsets are plain
        // milliseconds from any day's start, and slotTime uses them that way.
        var time = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)

        var offset = 0L
        // one entry per step across a full day
        while (offset < 86_400_000L) {
            timeOffsets.add(offset)
            timeLabels.add(DateTimeFormatter.ofPattern(timePattern, locale).format(time))
            offset += stepMillis
            time = time.plus(minuteStep, ChronoUnit.MINUTES)
        }
    }

    private fun buildDateLabels() {
        // Starts at the beginning of the day daysBefore days before today in timeZoneId. It yields
        // daysBefore + daysAfter + 1 days, so the defaults give 61 days starting today.
        var date = ZonedDateTime
            .ofInstant(Instant.now(), ZoneId.of(timeZoneId))
            .minusDays(daysBefore.toLong())
            .truncatedTo(ChronoUnit.DAYS)

        val formatter = DateTimeFormatter.ofPattern("EEE", locale)
        for (i in 0..daysBefore + daysAfter) {
            // A label joins the short weekday name and the day of month with an underscore. The
            // offset is the day's start in epoch milliseconds, at the same index.
            dateLabelList.add("${formatter.format(date)}_${date.dayOfMonth}")
            dateOffsets.add(date.toEpochSecond() * 1000)
            date = date.plusDays(1)
        }
        dateLabels = dateLabelList.toTypedArray()
    }

    /**
     * The four configure functions differ only in their list and listener. Each clears the labels,
     * sets the range to cover the list, sets the labels again, turns wrapping off and selects
     * index 0.
     */
    private fun configureDateWheel(wheel: CustomWheelPicker) {
        wheel.setDisplayedValues(null)
        wheel.minValue = 0
        wheel.maxValue = dateLabels.size - 1
        wheel.wrapSelectorWheel = false
        wheel.setDisplayedValues(dateLabels)
        wheel.setWheelValue(0)
        wheel.onValueChangedListener = fromDateListener
    }

    private fun configureTimeWheel(wheel: CustomWheelPicker) {
        wheel.setDisplayedValues(null)
        wheel.minValue = 0
        wheel.maxValue = timeLabels.size - 1
        wheel.wrapSelectorWheel = false
        wheel.setDisplayedValuesList(timeLabels)
        wheel.setWheelValue(0)
        wheel.onValueChangedListener = fromTimeListener
    }

    private fun configureToDateWheel(wheel: CustomWheelPicker) {
        wheel.setDisplayedValues(null)
        wheel.minValue = 0
        wheel.maxValue = dateLabels.size - 1
        wheel.wrapSelectorWheel = false
        wheel.setDisplayedValues(dateLabels)
        wheel.setWheelValue(0)
        wheel.onValueChangedListener = toDateListener
    }

    private fun configureToTimeWheel(wheel: CustomWheelPicker) {
        wheel.setDisplayedValues(null)
        wheel.minValue = 0
        wheel.maxValue = timeLabels.size - 1
        wheel.wrapSelectorWheel = false
        wheel.setDisplayedValuesList(timeLabels)
        wheel.setWheelValue(0)
        wheel.onValueChangedListener = toTimeListener
    }

    private val fromDateListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(value: Int) {
            onFromDateChanged(value)
            pickerListener?.onPickerChanged()
        }
    }

    private val fromTimeListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(value: Int) {
            onFromTimeChanged(value)
            pickerListener?.onPickerChanged()
        }
    }

    private val toDateListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(value: Int) {
            onToDateChanged(value)
            pickerListener?.onPickerChanged()
        }
    }

    private val toTimeListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(value: Int) {
            onToTimeChanged(value)
            pickerListener?.onPickerChanged()
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the four
     * listener properties. The configure wheel functions read those listeners, and if this block
     * came earlier they would register null.
     */
    init {
        readAttributes(attrs)
        initView()
    }

    /**
     * If the start is back on the stored from date, a time below the stored from time is raised to
     * it. An end date at or before the start date is pulled onto the start date, and if the end is
     * then too close, advanceEndTime moves it. For example, with slotStep 1, start time 20 and end
     * time 20 become start 20 and end 21.
     */
    private fun onFromDateChanged(selectedDate: Int) {
        if (isFromTimeTooEarly(selectedDate, binding.fromPicker.time)) {
            binding.fromPicker.time = selection.fromTime
        }

        if (isToDateOnOrBefore(selectedDate)) {
            binding.toPicker.date = selectedDate

            if (
                isSameDayLater(
                    selectedDate,
                    binding.toPicker.date,
                    binding.fromPicker.time,
                    binding.toPicker.time
                )
            ) {
                advanceEndTime()
            }
        }

        // When both rows sit on the last day there is no next day to roll onto, so the times are
        // clamped instead.
        if (isAtLastDate(selectedDate)) {
            clampTimeSelection()
        }

        refreshLabels()
    }

    private fun onFromTimeChanged(selectedTime: Int) {
        if (isFromTimeTooEarly(binding.fromPicker.date, selectedTime)) {
            binding.fromPicker.time = selection.fromTime
        }

        if (
            isSameDayLater(
                binding.fromPicker.date,
                binding.toPicker.date,
                selectedTime,
                binding.toPicker.time
            )
        ) {
            // Here the end date equals the start date, so isAtLastDate only tests whether the
            // start is on the final day. Off the final day, an end with no later slot moves to
            // slot 0 of the next day. On the final day nothing moves until clampTimeSelection
            // runs.
            when {
                hasLaterSlot(selectedTime) -> {
                    binding.toPicker.time = selectedTime + slotStep
                }

                !isAtLastDate(binding.fromPicker.date) -> {
                    binding.toPicker.date = binding.fromPicker.date + 1
                    binding.toPicker.time = 0
                }
            }
        }

        if (isAtLastDate(binding.fromPicker.date)) {
            clampTimeSelection()
        }

        refreshLabels()
    }

    /**
     * The end date snaps back onto the start date if it goes before it. Then the same-day gap
     * check runs with the end time unchanged.
     */
    private fun onToDateChanged(selectedDate: Int) {
        if (isBeforeFromDate(selectedDate)) {
            binding.toPicker.date = binding.fromPicker.date
        }

        if (
            isSameDayLater(
                binding.fromPicker.date,
                selectedDate,
                binding.fromPicker.time,
                binding.toPicker.time
            )
        ) {
            advanceEndTime()
        }

        refreshLabels()
    }

    private fun onToTimeChanged(selectedTime: Int) {
        if (
            isSameDayLater(
                binding.fromPicker.date,
                binding.toPicker.date,
                binding.fromPicker.time,
                selectedTime
            )
        ) {
            // In FROM_TIME_MODE, the end becomes start + slotStep, or, when that slot is past the
            // day's end, advanceEndTime rolls it to the next day. In TWO_DATES_MODE, the end
            // becomes equal to the start time.
            if (mode == FROM_TIME_MODE && !canAdvanceTime()) {
                advanceEndTime()
            } else {
                binding.toPicker.time = if (mode == FROM_TIME_MODE) {
                    binding.fromPicker.time + slotStep
                } else {
                    binding.fromPicker.time
                }
            }
        }

        if (isAtLastDate(binding.fromPicker.date)) {
            clampTimeSelection()
        }

        refreshLabels()
    }

    private fun isFromTimeTooEarly(
        selectedFromDate: Int,
        selectedFromTime: Int
    ) = selectedFromDate == selection.fromDate && selectedFromTime < selection.fromTime

    private fun isToDateOnOrBefore(selectedFromDate: Int) =
        binding.toPicker.date <= selectedFromDate

    /**
     * True when both dates match and toTime - fromTime < slotStep. With slotStep 2 and start 10,
     * an end of 11 gives 10 > 9, which is true; an end of 12 gives false.
     */
    private fun isSameDayLater(
        selectedFromDate: Int,
        selectedToDate: Int,
        selectedFromTime: Int,
        selectedToTime: Int
    ) = selectedFromDate == selectedToDate &&
            selectedFromTime > selectedToTime - slotStep

    /**
     * With 48 slots and slotStep 1, this holds for start indexes up to 46.
     */
    private fun hasLaterSlot(selectedFromTime: Int) =
        selectedFromTime + slotStep < timeLabels.size

    private fun isBeforeFromDate(selectedToDate: Int) =
        selectedToDate < binding.fromPicker.date

    /**
     * True only when the to wheel and the given start date are both on the final day index, which
     * is 60 with 61 days.
     */
    private fun isAtLastDate(selectedFromDate: Int) =
        binding.toPicker.date == dateLabelList.size - 1 &&
                selectedFromDate == dateLabelList.size - 1

    /**
     * On the final day the start must leave slotStep slots after it. With 48 slots and slotStep 1,
     * a start past 46 becomes 46 and the end becomes 47. With 96 slots and slotStep 2, the caps
     * are 93 and 95. Otherwise both times stay as they are.
     */
    private fun clampTimeSelection() {
        val lastTimeIndex = timeLabels.size - 1
        val lastAllowedStartTimeIndex = timeLabels.size - (slotStep + 1)

        // fromTimeListener is detached while the start time is written, so onFromTimeChanged is
        // not re-entered from here. It is reattached afterwards.
        binding.fromPicker.setTimeChangedListener(null)

        if (binding.fromPicker.time > lastAllowedStartTimeIndex) {
            binding.fromPicker.time = lastAllowedStartTimeIndex
            binding.toPicker.time = lastTimeIndex
        }

        binding.fromPicker.setTimeChangedListener(fromTimeListener)
    }

    private fun canAdvanceTime() =
        binding.fromPicker.time + slotStep < timeOffsets.size

    /**
     * The end goes slotStep slots past the start if that slot exists. Otherwise it goes to time
     * index 1 of the next day, which is 00:30 with a 30-minute step. On the final day with no
     * room, nothing changes.
     */
    private fun advanceEndTime() {
        when {
            canAdvanceTime() -> {
                binding.toPicker.time = binding.fromPicker.time + slotStep
            }

            hasNextDate() -> {
                binding.toPicker.date = binding.fromPicker.date + 1
                binding.toPicker.time = 1
            }
        }
    }

    private fun hasNextDate() =
        binding.fromPicker.date + 1 < dateLabelList.size

    /**
     * Scans every day and slot in chronological order, comparing by epoch second. The first slot
     * at or after each store time is kept in selection, but only while that field is still -1. The
     * first slot at or after each minimum moves that row's wheels there, and a null time never
     * matches. Once both minimums are found, the scan stops at the next day, so store times beyond
     * that day stay unrecorded.
     */
    public fun updateSelectionFromTimes(
        minFromTime: ZonedDateTime?,
        minToTime: ZonedDateTime?,
        fromStoreResult: ZonedDateTime?,
        toStoreResult: ZonedDateTime?
    ) {
        var hasMinimumFromSelected = false
        var hasMinimumToSelected = false

        for (dateIndex in dateOffsets.indices) {
            if (hasMinimumFromSelected && hasMinimumToSelected) {
                break
            }

            for (timeIndex in timeOffsets.indices) {
                val candidateTime = slotTime(dateIndex, timeIndex)

                storeFromSelection(fromStoreResult, candidateTime, dateIndex, timeIndex)
                storeToSelection(toStoreResult, candidateTime, dateIndex, timeIndex)

                hasMinimumFromSelected = applyFromSelection(
                    minFromTime,
                    candidateTime,
                    hasMinimumFromSelected,
                    dateIndex,
                    timeIndex
                )
                hasMinimumToSelected = applyToSelection(
                    minToTime,
                    candidateTime,
                    hasMinimumToSelected,
                    dateIndex,
                    timeIndex
                )
            }
        }

        refreshLabels()
    }

    private fun storeFromSelection(
        fromStoreResult: ZonedDateTime?,
        candidateTime: ZonedDateTime,
        dateIndex: Int,
        timeIndex: Int
    ) {
        if (
            fromStoreResult != null &&
            candidateTime.toEpochSecond() >= fromStoreResult.toEpochSecond() &&
            selection.fromTime == -1
        ) {
            selection.fromDate = dateIndex
            selection.fromTime = timeIndex
        }
    }

    private fun storeToSelection(
        toStoreResult: ZonedDateTime?,
        candidateTime: ZonedDateTime,
        dateIndex: Int,
        timeIndex: Int
    ) {
        if (
            toStoreResult != null &&
            candidateTime.toEpochSecond() >= toStoreResult.toEpochSecond() &&
            selection.toTime == -1
        ) {
            selection.toDate = dateIndex
            selection.toTime = timeIndex
        }
    }

    /**
     * Returns the found flag. Once it is true it stays true, so only the first matching slot is
     * applied.
     */
    private fun applyFromSelection(
        minFromTime: ZonedDateTime?,
        candidateTime: ZonedDateTime,
        hasMinimumFromSelected: Boolean,
        dateIndex: Int,
        timeIndex: Int
    ): Boolean {
        var hasMinimumFromSelected1 = hasMinimumFromSelected
        if (minFromTime != null) {
            if (candidateTime.toEpochSecond() >= minFromTime.toEpochSecond() && !hasMinimumFromSelected1) {
                hasMinimumFromSelected1 = true
                binding.fromPicker.date = dateIndex
                binding.fromPicker.time = timeIndex
            }
        }
        return hasMinimumFromSelected1
    }

    private fun applyToSelection(
        minToTime: ZonedDateTime?,
        candidateTime: ZonedDateTime,
        hasMinimumToSelected: Boolean,
        dateIndex: Int,
        timeIndex: Int
    ): Boolean {
        var hasMinimumToSelected1 = hasMinimumToSelected
        if (minToTime != null) {
            if (candidateTime.toEpochSecond() >= minToTime.toEpochSecond() && !hasMinimumToSelected1) {
                hasMinimumToSelected1 = true
                binding.toPicker.date = dateIndex
                binding.toPicker.time = timeIndex
            }
        }
        return hasMinimumToSelected1
    }

    /**
     * Shows the locale's am/pm text and full month name for the current start and end. Every
     * change handler calls it after its corrections.
     */
    private fun refreshLabels() {
        val timeFormatter = DateTimeFormatter.ofPattern("a", locale)
        val monthFormatter = DateTimeFormatter.ofPattern("MMMM", locale)

        val fromDate = getFromTime()
        binding.fromPicker.setMeridiemText(timeFormatter.format(fromDate))
        binding.fromPicker.setMonthText(monthFormatter.format(fromDate))

        val toDate = getToTime()
        binding.toPicker.setMeridiemText(timeFormatter.format(toDate))
        binding.toPicker.setMonthText(monthFormatter.format(toDate))
    }

    private fun hasSameTimePatterns(): Boolean {
        return context.getString(R.string.time_pattern_12h) == context.getString(
            R.string.time_pattern_24h
        )
    }

    /**
     * The day's start plus the time-of-day offset in ms, on the wall clock of that day, so a
     * daylight-saving change keeps the time its label shows. For example, time index 3 with a
     * 30-minute step adds 5,400,000.
     */
    private fun slotTime(dateIndex: Int, timeIndex: Int): ZonedDateTime {
        val dayStart = DateUtils.fromInstant(dateOffsets[dateIndex], timeZoneId)
        return ZonedDateTime.of(dayStart.toLocalDateTime().plus(timeOffsets[timeIndex], ChronoUnit.MILLIS), dayStart.zone)
    }

    /**
     * Both wheels at index 0 give midnight of the first listed day.
     */
    fun getFromTime(): ZonedDateTime {
        return slotTime(binding.fromPicker.date, binding.fromPicker.time)
    }

    fun getToTime(): ZonedDateTime {
        return slotTime(binding.toPicker.date, binding.toPicker.time)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.toPicker.setEnabled(enabled)
        binding.fromPicker.setEnabled(enabled)
        alpha = if (enabled) 1.0f else 0.2f
    }

    fun setPickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }

    /**
     * Stores the settings and rebuilds the lists. Every wheel returns to index 0 and the stored
     * selection is cleared. slotStep uses whole-minute division of 30, so a step of 15 gives 2, 10
     * gives 3, and 45 or 60 give 0, which is raised to 1.
     */
    fun configure(
        timeZoneId: String,
        stepMinutes: Long,
        afterDays: Int,
        beforeDays: Int
    ) {
        this.timeZoneId = timeZoneId
        minuteStep = stepMinutes
        daysAfter = afterDays
        daysBefore = beforeDays
        // number of wheel slots that make up half an hour
        slotStep = (30L / stepMinutes).toInt().coerceAtLeast(1)
        setupPickers()
    }
}
