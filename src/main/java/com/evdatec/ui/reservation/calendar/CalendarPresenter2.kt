/*
 * Drives a calendar screen for picking one parking date or a date range, keeping the selection in
 * mutable fields and pushing button, date and result state to the view. setSelectionType must come
 * before a restore or a commit, because onParkingTimeRestored and commitByType do nothing while
 * the type is null. Picking a date or a range enables the action button. A click shows the spinner
 * and, by selection type, either writes a full-day parking time into the shared reservation and
 * routes by reservation type, or hands the chosen start and end to the view. The model reports
 * back through showCalendarLoaded, showLoadError or hideLoading, and each of them stops the
 * spinner.
 */
package com.evdatec.ui.reservation.calendar

import org.threeten.bp.ZonedDateTime
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation
import account.errors.ErrorMessages

class CalendarPresenter2(
    view: CalendarScreenView,
    model: CalendarBasePresenter,
    private val reservationManager: ReservationManager,
    private val appConfigManager: AppConfigManager
) : CalendarPresenter(view, model), CalendarView {

    /**
     * Stays null until setSelectionType is called; while null, restoring and committing are
     * skipped.
     */
    private var selectionType: CalendarAdapter.SelectionType? = null
    private var selectedDate: ZonedDateTime? = null
    /**
     * Only onRangeSelected gives this a value, so a single-date pick leaves it null and
     * finishSingleDate falls back to selectedDate.
     */
    private var endDate: ZonedDateTime? = null
    private var isFlexible: Boolean = false
    private var isReadOnly: Boolean = false

    override fun onDateSelected(date: ZonedDateTime) {
        selectedDate = date
        // Drops any earlier range end so it cannot pair with the new single date.
        endDate = null
        view?.apply {
            setStartDate(date)
            showDatePicker()
            setButtonEnabled()
            setContinueEnabled(true)
        }
    }

    override fun hideLoading() {
        hideButtonLoading()
        view?.showMessage(2132017630)
    }

    override fun onProductChooserResultOk() {
        view?.setResultOk()
        view?.closeScreen()
    }

    override fun onActionButtonClicked() {
        // In read-only mode a click never commits; the button is disabled and a date error is
        // shown instead.
        if (isReadOnly) {
            setButtonDisabled()
            view?.showDateError()
        } else
            commitByType()
    }

    override fun onViewCreated(isFlexible: Boolean, isReadOnly: Boolean) {
        this.isFlexible = isFlexible
        this.isReadOnly = isReadOnly
        // The button stays disabled until onDateSelected or onRangeSelected enables it.
        setButtonDisabled()
        view?.setContinueEnabled(false)
    }

    override fun showLoadError(apiException: ApiException) {
        hideButtonLoading()

        val errorMessage = ErrorMessages.getErrorMessage(apiException)
        // A blank message gets the same showMessage call as hideLoading instead of a title.
        if (errorMessage.isNullOrBlank())
            view?.showMessage(2132017630)
        else
            view?.showTitle(errorMessage)
    }

    override fun showCalendarLoaded() {
        hideButtonLoading()
        view?.setResultOk()
        view?.closeScreen()
    }

    override fun onBackRequested() {
        view?.setResult0()
        view?.closeScreen()
    }

    override fun onParkingTimeRestored(parkingTime: ParkingTime) {
        // Nothing is restored unless the selection type and both stored dates are present.
        selectionType?.let { type ->

            letIfNotNull(parkingTime.chosenFromDateTime, parkingTime.chosenToDateTime) { fromDate, toDate ->
                val date = fromDate.clampToToday()
                // fromDate was clamped above, so a stored start at or before now restores as the
                // current moment while the end date is kept as stored.
                when (type) {
                    CalendarAdapter.SelectionType.SINGLE -> {
                        onDateSelected(date)
                        view?.selectStartDate(date)
                    }
                    CalendarAdapter.SelectionType.INTERVAL -> {
                        onRangeSelected(date, toDate)
                        view?.setDateRange(date, toDate)
                    }
                }
            }
        }
    }

    override fun setSelectionType(calendarSelectionType: CalendarAdapter.SelectionType) {
        this.selectionType = calendarSelectionType
    }

    override fun onClearRequested() {
        setButtonDisabled()
        view?.apply {
            showWeekView()
            showMonthView()
            setContinueEnabled(false)
        }
    }

    override fun onDiscardConfirmed() {
        setButtonEnabled()
        view?.clearSelection()
    }

    /**
     * When neither flexible nor read-only, start and end are both the raw selectedDate; otherwise
     * both become the configured flexible date, and no result is set if no date was picked.
     */
    override fun onDiscardCancelled() {
        if (!isFlexible && !isReadOnly)
            view?.setParkingTimeResult(selectedDate, selectedDate)
        else selectedDate?.let {
            val displayDate = appConfigManager.getAppConfig().getCalendarSettings().getFlexibleDate(it)
            view?.setParkingTimeResult(displayDate, displayDate)
        }

        view?.clearSelection()

        if (appConfigManager.getAppConfig().getCalendarSettings().isTimePickerEnabled()) {
            view?.showTimePicker()
        } else {
            view?.closeScreen()
        }
    }

    override fun onRangeSelected(startDate: ZonedDateTime, endDate: ZonedDateTime) {
        selectedDate = startDate
        this.endDate = endDate
        view?.apply {
            setStartDate(startDate)
            showEndDate(endDate)
            setButtonEnabled()
            setContinueEnabled(true)
        }
    }


    private fun finishSingleDate() {
        // With no range end, the result is a span whose end equals its start.
        endDate = endDate ?: selectedDate

        view?.setParkingTimeResult(selectedDate, endDate)
        view?.closeScreen()

        hideButtonLoading()
    }

    /**
     * Does nothing when no date is selected; otherwise stores a full-day parking time before
     * choosing the exit path.
     */
    private fun commitSelectedDate() {
        selectedDate?.let { date ->
            storeParkingTimes(date)

            // Each branch after storeParkingTimes relies on the reservation already holding the
            // new times.
            if (reservation.isTypeSeasonTicket) {
                view?.setReservationType(ReservationType.SEASON_TICKET)

                model.onDatesConfirmed()

            } else if (reservation.isTypeWaitingListTicket) {
                // Starts the model's rate request, which reports back through showCalendarLoaded,
                // showLoadError or hideLoading, so this branch does not close the screen itself.
                model.getSelectedDates()
                model.onDatesConfirmed()
            } else if (isFlexible) {
                val displayDate = appConfigManager.getAppConfig().getCalendarSettings().getFlexibleDate(date)

                view?.setParkingTimeResult(displayDate, displayDate)
                if (appConfigManager.getAppConfig().getCalendarSettings().isTimePickerEnabled()) {
                    view?.showTimePicker()
                } else {
                    view?.closeScreen()
                }

            } else {
                view?.setResultOk()
                view?.closeScreen()
            }

            hideButtonLoading()
        }
    }

    /**
     * SINGLE goes through commitSelectedDate, and every other type returns the stored start and
     * end through finishSingleDate.
     */
    private fun commitByType() {
        // set button loading status
        showButtonLoading()

        selectionType?.let { type ->
            when (type) {
                CalendarAdapter.SelectionType.SINGLE -> commitSelectedDate()
                else -> finishSingleDate()
            }
        }
    }

    private fun setButtonDisabled() {
        view?.apply {
            setButtonState(
                ButtonState.ButtonStateBuilder()
                    .setEnabled(false)
                    .build()
            )
        }
    }

    private fun setButtonEnabled() {
        view?.apply {
            setButtonState(
                ButtonState.ButtonStateBuilder()
                    .setEnabled(true)
                    .build()
            )
        }
    }

    private fun storeParkingTimes(date: ZonedDateTime) {
        val from = date
        // The end is one minute before the next day, e.g. a start at 00:00 ends at 23:59 the same
        // day.
        val to = date.plusDays(1L).minusMinutes(1L)

        reservation.setParkingTimes(from, to)
    }

    // Set button loading, button shows spinner
    private fun showButtonLoading() {
        // The button is disabled while loading, so a second click cannot start another commit.
        view?.apply {
            setButtonState(
                ButtonState.ButtonStateBuilder()
                    .setLoading(true)
                    .setEnabled(false)
                    .build()
            )
        }
    }

    // Hide button loading
    private fun hideButtonLoading() {
        view?.apply {
            setButtonState(
                ButtonState.ButtonStateBuilder()
                    .setLoading(false)
                    .setEnabled(true)
                    .build()
            )
        }
    }

    /**
     * Read from the manager on each access, so every use sees the manager's current reservation.
     */
    private val reservation: Reservation get() = reservationManager.getReservation()
    /**
     * Compares against and returns the current time, so a past or present start becomes now and a
     * future one is kept.
     */
    private fun ZonedDateTime.clampToToday() = if (!isAfter(ZonedDateTime.now())) ZonedDateTime.now() else this

}
