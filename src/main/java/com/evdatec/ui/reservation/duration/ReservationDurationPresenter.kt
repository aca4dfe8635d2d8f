/*
 * Drives a reservation duration screen. It reads the current reservation from ReservationManager,
 * sets the picker's ranges and default times in the parking location's time zone, and turns the
 * rates it receives into an empty, single-rate or multi-rate display. The chosen rate is kept in
 * selectedRate. With several rates, the list is also serialized into ratesJson, which
 * onDurationSelected passes to the view with the model's date range. Each new time selection
 * disables Continue, and only showSingleRate or showMultipleRates enable it again. Continuing
 * writes the times and rate into the reservation before the model confirms.
 */
package com.evdatec.ui.reservation.duration

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import com.google.gson.Gson
import com.evdatec.R
import com.evdatec.core.extensions.toUsDateTimeString
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation
import account.errors.ErrorMessages
import logging.AppLogger
import app.util.CurrencyUtils
import app.util.DateUtils
import com.evdatec.ui.reservation.duration.DurationView2

class ReservationDurationPresenter(
    view: DurationScreenView,
    model: DurationBasePresenter,
    private val reservationManager: ReservationManager,
    private val gson: Gson
) : DurationPickerPresenter(view, model), DurationView2 {

    /**
     * The rate written into the reservation on continue or duration selection. It stays null until
     * a rate is shown, and also when every rate in a multi-rate list has a null amount.
     */
    private var selectedRate: DisplayRateDomainModel? = null
    /**
     * Set only in showMultipleRates, so it stays null for a single rate and is forwarded as it is
     * to showReservationDetails.
     */
    private var ratesJson: String? = null

    /**
     * Current time in the zone the resolver gives for the reservation, with seconds and nanos cut
     * off, so 14:37:52 becomes 14:37:00.
     */
    private fun getNowTruncatedToMinutes(): ZonedDateTime {
        val timeZoneId = ParkingTimeZoneResolver.resolveTimeZoneId(reservation)

        return ZonedDateTime.ofInstant(
            Instant.now(),
            ZoneId.of(timeZoneId)
        ).truncatedTo(ChronoUnit.MINUTES)
    }

    // Helper to get the maximum number of days allowed for booking
    private val maxBookingDays: Int
        get() = if (reservation.parkingType == ReservationType.BOOK_IN_ADVANCE) 365 else 60

    // Helpers to calculate start and end times
    private fun getFromTime(): ZonedDateTime =
        reservation.parkingTime?.chosenFromDateTime ?: getNowTruncatedToMinutes()

    /**
     * Read on every access, so each helper sees the manager's current reservation rather than one
     * captured at construction.
     */
    private val reservation: Reservation
        get() = reservationManager.reservation

    /**
     * Falls back to one hour after now. With no stored times and now at 14:37, the default range
     * is 14:37 to 15:37.
     */
    private fun getToTime(): ZonedDateTime =
        reservation.parkingTime?.chosenToDateTime ?: plusOneHour(getNowTruncatedToMinutes())

    private fun plusOneHour(time: ZonedDateTime): ZonedDateTime = time.plusHours(1L)

    /**
     * Hides the loading picker before showing the message, so a failure does not leave the loader
     * on screen.
     */
    override fun showError(apiException: ApiException) {
        hideLoading()
        showError2(apiException)
    }

    private fun hideLoading() {
        view?.hideDurationPicker()
    }

    private fun disableContinueButton() {
        view?.setButtonState(
            ButtonState.ButtonStateBuilder()
                .setEnabled(false)
                .build()
        )
    }

    private fun enableContinueButton() {
        view?.setButtonState(
            ButtonState.ButtonStateBuilder()
                .setEnabled(true)
                .build()
        )
    }

    /**
     * An empty list shows the no-durations text and leaves the Continue button as it was. One rate
     * is shown directly, and two or more go through the cheapest-rate preselection.
     */
    override fun showDurations(productList: List<DisplayRateDomainModel>) {
        when {
            productList.isEmpty() -> showEmptyState()
            productList.size == 1 -> showSingleRate(productList.single())
            else -> showMultipleRates(productList)
        }
    }

    override fun showEmptyState() {
        hideLoading()
        view?.showDurationCount(R.string.no_durations)
    }

    /**
     * Formats the amount with the currency parsed from the rate's currency code, shows it with the
     * rate name, then enables Continue.
     */
    private fun showSingleRate(rate: DisplayRateDomainModel) {
        selectedRate = rate
        val fee = rate.amount
        val currency = CurrencyUtils.parseCurrency(rate.currency?.currencyCode)
        val feeString = CurrencyUtils.formatCurrency(fee, currency)

        view?.showLocation(feeString)
        view?.showSubtitle(rate.rateName)
        view?.showStartPicker()

        enableContinueButton()
        hideLoading()
    }

    /**
     * The whole list is serialized for the details step, while one rate is preselected for
     * continuing.
     */
    private fun showMultipleRates(productList: List<DisplayRateDomainModel>) {
        ratesJson = gson.toJson(productList)

        // The cheapest rate is preselected
        selectedRate = findCheapestRate(productList)

        view?.showEndPicker()

        hideLoading()

        enableContinueButton()
    }

    /**
     * Rates without an amount are dropped first, so requireNotNull cannot throw. Amounts [null, 5,
     * 3] yield the rate of 3, and an all-null list yields null.
     */
    private fun findCheapestRate(products: List<DisplayRateDomainModel>): DisplayRateDomainModel? =
        products
            .filter { it.amount != null }
            .minByOrNull { requireNotNull(it.amount) }

    /**
     * Shared finishing path: it returns an OK result and closes the screen.
     */
    private fun hideRateDetails() {
        view?.setResultOk()
        view?.closeScreen()
    }

    /**
     * Shows the mapped message in the header when there is one. A null or blank message falls back
     * to a fixed string resource through showDurationCount.
     */
    private fun showError2(e: ApiException) {
        val errorString = ErrorMessages.getErrorMessage(e)
        if (errorString.isNullOrBlank()) {
            view?.showDurationCount(2132017630)
        } else {
            view?.showHeader(errorString)
        }
    }

    /**
     * Without a parking location no rates or ranges are set up, so the result is set to cancelled
     * and the no-duration state is shown.
     */
    override fun onStart2() {
        if (reservation.parkingLocation != null) {
            showDurationOptions()
        } else {
            AppLogger.log("NO LOCATION SET FOR RESERVATION")
            view?.setResultCanceled()
            view?.showNoDuration()
        }
    }

    override fun onBackClicked() {
        view?.setResultCanceled()
        view?.closeScreen()
    }

    /**
     * Late-pay reservations get a window that starts in the past, and every other type uses the
     * window from now. The list is shown after either one.
     */
    private fun showDurationOptions() {
        val timeZoneId = ParkingTimeZoneResolver.resolveTimeZoneId(reservation)

        when (reservation.parkingType) {
            ReservationType.LATE_PAY -> {
                showLatePayDuration(timeZoneId)
            }
            else -> {
                showStandardDuration(timeZoneId)
            }
        }

        view?.showDurationList()
    }

    /**
     * Passes a day limit that depends on the type (365 for BOOK_IN_ADVANCE, 60 otherwise) and zero
     * late-pay days. The last two range arguments are now and one hour after it.
     */
    private fun showStandardDuration(timeZoneId: String) {
        view?.showDurationLabel(timeZoneId, 30L, maxBookingDays, 0)

        view?.showDateRange(
            getFromTime(),
            getToTime(),
            getNowTruncatedToMinutes(),
            plusOneHour(getNowTruncatedToMinutes())
        )
    }

    private fun showLatePayDuration(timeZoneId: String) {
        // A car park without the value gives 0, so the window starts at today's midnight.
        val latePayDays = reservation.carPark?.latePayDays ?: 0

        view?.showDurationLabel(timeZoneId, 30L, 60, latePayDays)

        // Late pay starts at midnight, latePayDays from today
        val latePayStartDate = DateUtils.now2()
            .minusDays(latePayDays.toLong())
            .withHour(0)
            .withMinute(0).withSecond(0).withNano(0)

        // With latePayDays 3 on day 10, the start is 00:00 on day 7 and the end is 01:00 the same
        // day.
        val latePayEndDate = plusOneHour(latePayStartDate)

        view?.showDateRange(
            getFromTime(),
            getToTime(),
            latePayStartDate,
            latePayEndDate
        )
    }

    /**
     * Parking info is shown only when the car park supports late pay and the reservation is of
     * late-pay type. A null car park skips it.
     */
    override fun onViewReady() {
        val carPark = reservation.carPark

        if (carPark?.isLatePay == true &&
            reservation.parkingType == ReservationType.LATE_PAY
        ) {
            view?.showParkingInfo()
        }
    }

    override fun onReservationConfirmed() {
        hideRateDetails()
    }

    override fun onLatepayRequested() {
        hideRateDetails()
    }

    /**
     * Continue is disabled before the model works on the new range, so the earlier rate cannot be
     * confirmed against the new times.
     */
    override fun onTimesSelected(fromTime: ZonedDateTime, toTime: ZonedDateTime) {
        disableContinueButton()
        resetViewState()
        model.onDateRangeSelected(fromTime, toTime)
    }

    private fun resetViewState() {
        view?.showDatePicker()
        view?.hideConfirmDialog()
        view?.showTimeSlots()
    }

    /**
     * With no selected rate, nothing is written and the model is not confirmed. The screen still
     * closes unless the reservation already holds a Standard product.
     */
    override fun onContinueWithTimes(fromTime: ZonedDateTime, toTime: ZonedDateTime) {
        var showReservation = false

        selectedRate?.let { rate ->
            reservation.setParkingTimes(fromTime, toTime)
            reservation.setParkingProduct(rate)
            model.onConfirmClicked()
        }

        // For a standard product, compare the chosen end with the product's actual end
        reservation.parkingProduct?.let { parkingProduct ->
            if (parkingProduct.productType == "Standard") {

                parkingProduct.toDate?.let { toDate ->

                    when {
                        // A chosen end later than the product's actual end moves on to the next
                        // step. An earlier end shows a warning with the end in US format, and an
                        // equal end closes the screen.
                        toDate.isAfter(parkingProduct.actualToDate) -> {
                            view?.let {
                                it.showNextStep()
                                showReservation = true
                            }
                        }

                        toDate.isBefore(parkingProduct.actualToDate) -> {
                            view?.let {
                                val endDate = toDate.toUsDateTimeString()
                                it.showWarning(endDate)
                                showReservation = true
                            }
                        }

                        else -> {
                            showReservation = true
                            hideRateDetails()
                        }
                    }
                }

                // The flag is still false here when toDate is null or no view is attached, so the
                // screen closes here. Setting the flag afterwards stops the final check from
                // closing it a second time.
                if (!showReservation) {
                    hideRateDetails()
                }
                showReservation = true
            }
        }

        if (!showReservation) {
            hideRateDetails()
        }
    }

    /**
     * Unlike onContinueWithTimes, this stores the times even without a selected rate and always
     * confirms the model. Details are shown only when the reservation has a parking type.
     */
    override fun onDurationSelected(fromTime: ZonedDateTime, toTime: ZonedDateTime) {
        reservation.setParkingTimes(fromTime, toTime)

        selectedRate?.let { rate ->
            reservation.setParkingProduct(rate)
        }

        model.onConfirmClicked()

        reservation.parkingType?.let { reservationType ->
            val dateRange = model.getDateRange()

            view?.showReservationDetails(
                reservationType,
                dateRange?.first,
                dateRange?.second,
                ratesJson
            )
        }
    }

    companion object
}
