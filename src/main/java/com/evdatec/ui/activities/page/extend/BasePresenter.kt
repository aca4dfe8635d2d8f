/*
 * Drives the parking-extension screen by passing view events to the model and turning the model's
 * callbacks into view updates. Loading follows one path: loadReservation asks the model to fetch,
 * onReservationLoaded fills in the details and seeds a suggested end time, and each later picker
 * choice is sent back through onEndDateChanged. Prices and errors arrive through the callbacks.
 * Every view call uses a safe call, so it is skipped while the view is null.
 */
package com.evdatec.ui.activities.page.extend

import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import account.errors.ErrorMessages
import app.storage2.ReservationRecord
import app.util.CurrencyUtils
import app.util.DateUtils
import java.math.BigDecimal

class BasePresenter(view: ExtendView, model: ExtendPresenter) :
    ExtendParkingPresenter(view, model), ExtendResultView {

    // Suggested new end time: the current end time in the reservation's zone plus 30, rounded.
    private fun calculateEndDateTime(userReservation: ReservationRecord): ZonedDateTime {
        val parsedDate = DateUtils.parseIsoDateTime(userReservation.endDateIso)
        val timeZone = ZoneId.of(userReservation.timeZoneId)
        // withZoneSameInstant keeps the moment and only changes the zone, so 10:00Z in a UTC+2
        // zone becomes 12:00 local, then 12:30 before rounding.
        val base = parsedDate.withZoneSameInstant(timeZone)
        val extended = base.plusMinutes(30)
        val rounded = DateUtils.roundMinutes(extended)
        return rounded
    }

    private fun showApiError(e: ApiException) {
        val message = ErrorMessages.getErrorMessage(e)
        // When the mapped message is null or blank, a generic server-error string is shown
        // instead.
        if (message.isNullOrBlank()) view?.showErrorRes(R.string.extend_parking_server_error) else view?.showError(message)
    }

    override fun onLoadStarted() {
        view?.showPaymentReady()
        view?.disablePayButton()
        view?.hidePriceViews()
        view?.showProgress()
    }

    override fun showPrices(reservationPrice: BigDecimal, totalPrice: BigDecimal, currencyCode: String) {
        // The extension cost is the difference, so a total of 12.50 and a reservation price of
        // 10.00 show 2.50.
        val additionalPrice = totalPrice.subtract(reservationPrice)

        CurrencyUtils.formatCurrency(totalPrice, CurrencyUtils.parseCurrency(currencyCode))
            .also { view?.showTotalPrice(it) }
        CurrencyUtils.formatCurrency(reservationPrice, CurrencyUtils.parseCurrency(currencyCode))
            .also { view?.showDiscount(it) }
        CurrencyUtils.formatCurrency(additionalPrice, CurrencyUtils.parseCurrency(currencyCode))
            .also { view?.showExtensionPrice(it) }
        view?.showPaymentReady()
    }

    override fun onCloseClicked() {
        view?.showPaymentDialog()
    }

    override fun showErrorMessage(messageResId: Int) {
        view?.showPaymentReady()
        view?.showErrorRes(messageResId)
    }

    /**
     * Unlike onUpdateError, this also disables paying and hides the prices, so stale amounts
     * cannot be paid.
     */
    override fun onError(apiException: ApiException) {
        view?.showPaymentReady()
        view?.disablePayButton()
        view?.hidePriceViews()
        showApiError(apiException)
    }

    override fun onReservationLoaded(userReservation: ReservationRecord, startDateTime: String, endDateTime: String) {
        view?.showDates(startDateTime, endDateTime)
        view?.showParkingLocation(userReservation.location)
        view?.showParkingLicense(userReservation.licensePlates)
        userReservation.cardLast4?.let { view?.showCardLast4(it) }

        // The same rounded value seeds both the picker and the model, so both start from the same
        // end time.
        val endDate = calculateEndDateTime(userReservation)
        view?.setPickerRange(endDate, userReservation.timeZoneId)
        model.onEndDateChanged(endDate)
    }

    override fun loadReservation(reservationId: String) {
        view?.showUpdating()
        model.fetchReservation(reservationId)
    }

    override fun onDateTimeSelected(endDateTime: ZonedDateTime) {
        view?.showUpdating()
        model.onEndDateChanged(endDateTime)
    }

    /**
     * Same reset as onError, but it shows a string resource instead of an API message.
     */
    override fun showErrorAndHide(messageResId: Int) {
        view?.showPaymentReady()
        view?.disablePayButton()
        view?.hidePriceViews()
        view?.showErrorRes(messageResId)
    }

    override fun onExtendClicked() {
        view?.startLoading()
        model.confirmAmendment()
        model.trackPaymentScreen()
    }

    /**
     * Prices already on screen stay visible, and only the error is reported.
     */
    override fun onUpdateError(apiException: ApiException) {
        view?.showPaymentReady()
        showApiError(apiException)
    }
}
