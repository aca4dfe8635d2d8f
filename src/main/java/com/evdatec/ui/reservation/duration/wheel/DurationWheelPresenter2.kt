/*
 * Drives the duration wheel screen. It handles screen events and the increment and rate results
 * reported through DurationWheelView. The usual path runs from onStart2, which asks for
 * increments, to showIncrements, which preselects one, to onTimeIncrementSelected, which disables
 * Continue and fetches rates, to showMultiple, which picks the single, multiple or empty layout
 * before Continue applies the mode. selectedMode decides which fetch and end time are used, and
 * hasInteracted marks a quick park-now choice.
 */
package com.evdatec.ui.reservation.duration.wheel

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import com.google.gson.Gson
import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.parking.ParkingSelectionMode
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager
import com.evdatec.ui.reservation.duration.ParkingTimeZoneResolver
import app.di.AppConfig
import account.errors.ErrorMessages
import app.util.CurrencyUtils
import com.evdatec.ui.reservation.duration.wheel.DurationWheelView

class DurationWheelPresenter2(
    view: DurationWheelScreenView,
    model: DurationWheelModel,
    private val reservationManager: ReservationManager,
    private val gson: Gson,
    private val appConfig: AppConfig
) : DurationWheelPresenter(view, model), DurationWheelView {

    private var selectedMode = ParkingSelectionMode.BY_DURATION
    /**
     * Only the first onStart2 call sets up labels and date ranges; later calls restore the
     * selected mode.
     */
    private var initialized = false
    /**
     * Set only by onQuickParkNow; it changes back handling and makes both confirm actions switch
     * the reservation to park-now.
     */
    private var hasInteracted = false
    /**
     * Stays null until several products have been shown. A later single-product or empty result
     * clears it.
     */
    private var productsJson: String? = null

    /**
     * Skips products without an amount: amounts 5.00, null and 3.50 give the 3.50 product, and an
     * empty or all-null list gives null.
     */
    private fun findCheapestProduct(products: List<DisplayRateDomainModel>): DisplayRateDomainModel? =
        products.filter { it.amount != null }.minByOrNull { it.amount!! }

    private fun currentTimeTruncated(): ZonedDateTime {
        val timeZoneId = ParkingTimeZoneResolver.resolveTimeZoneId(reservationManager.currentReservation())
        return ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(timeZoneId))
            .truncatedTo(ChronoUnit.MINUTES)
    }

    /**
     * Uses the end time already chosen on the reservation, falling back to the current minute.
     */
    private fun resolveToDateTime(): ZonedDateTime {
        val reservation = reservationManager.currentReservation()
        val chosenToDateTime = reservation.parkingTime?.chosenToDateTime
        return chosenToDateTime ?: normalizeTime(currentTimeTruncated())
    }

    private fun normalizeTime(time: ZonedDateTime) = time

    private fun isParkUntilAvailable() = appConfig.isParkUntilEnabled()

    /**
     * A null or blank message shows the generic unknown-error string; otherwise the message
     * becomes a hint.
     */
    private fun handleApiError(error: ApiException) {
        val message: String? = ErrorMessages.getErrorMessage(error)
        if (message.isNullOrBlank()) {
            view?.showDurationCount(R.string.common_unknown_error_description)
        } else {
            view?.showHint(message)
        }
    }

    private fun enableContinueButton() {
        view?.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(true).build())
    }

    private fun disableContinueButton() {
        view?.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(false).build())
    }

    private fun clearDurationState() {
        view?.showTimeWheel()
        view?.hideConfirmDialog()
        view?.showWheelPicker()
    }

    /**
     * A single product needs no choice, so it becomes the cheapest product at once and Continue is
     * enabled.
     */
    private fun showSingleProduct(product: DisplayRateDomainModel) {
        model.setCheapestProduct(product)
        showPrice(product)
        view?.hideWheelPicker()
        view?.showStartPicker()
        enableContinueButton()
    }

    private fun showPrice(product: DisplayRateDomainModel) {
        val amount = product.amount
        val currency = product.currency
        val localeCurrency = CurrencyUtils.parseCurrency(currency?.currencyCode)
        val price = CurrencyUtils.formatCurrency(amount, localeCurrency)
        view?.showLocation(price)
        view?.showSubtitle(product.rateName)
    }

    /**
     * When no product has an amount, the model keeps whatever cheapest product it had before.
     */
    private fun showMultipleProducts(products: List<DisplayRateDomainModel>) {
        productsJson = gson.toJson(products)
        val cheapest = findCheapestProduct(products)
        if (cheapest != null) {
            model.setCheapestProduct(cheapest)
        }
        view?.showEndPicker()
        view?.hideWheelPicker()
        enableContinueButton()
    }

    /**
     * After every call, the view is asked for its previous step if park-until is disabled in the
     * app config.
     */
    override fun onStart2() {
        if (!initialized) {
            initialized = true
            view?.showDurationLabel(
                ParkingTimeZoneResolver.resolveTimeZoneId(reservationManager.currentReservation()),
                30L, 365, 0
            )
            view?.showDateRange(
                currentTimeTruncated(), resolveToDateTime(),
                currentTimeTruncated(), normalizeTime(currentTimeTruncated())
            )
            selectedMode = ParkingSelectionMode.BY_DURATION
            view?.showIncrementPicker()
            model.fetchTimeIncrements()
        } else if (selectedMode == ParkingSelectionMode.BY_DURATION) {
            view?.showIncrementPicker()
            model.fetchTimeIncrements()
        } else {
            view?.showDurationList()
        }
        if (!isParkUntilAvailable()) {
            view?.showPreviousStep()
        }
    }

    /**
     * Ends by selecting the preselected increment, which starts a rate fetch.
     */
    override fun showIncrements(
        incrementsList: ArrayList<TimeIncrementResponse>,
        selectedItem: TimeIncrementResponse
    ) {
        view?.hideWheelPicker()
        view?.showIncrements(incrementsList, selectedItem)
        view?.showRetry()
        view?.setParkingMode(selectedMode)
        onTimeIncrementSelected(selectedItem)
    }

    /**
     * Reached when no increments came back or their fetch failed: with park-until enabled the
     * screen switches to that mode, otherwise a slide hint is shown.
     */
    override fun onWheelReady() {
        view?.showRetry()
        if (isParkUntilAvailable()) {
            selectedMode = ParkingSelectionMode.PARK_UNTIL
            view?.showDurationList()
            view?.showNextStep()
            view?.setParkingMode(selectedMode)
        } else {
            view?.setWheelPosition(R.string.durationwheel_pickerticket_slidehint)
        }
    }

    override fun onBackRequested() {
        if (hasInteracted) {
            view?.showDefault()
        } else {
            view?.showConfirmDialog()
            view?.closeScreen()
        }
    }

    /**
     * The time is always stored, but rates are fetched only in park-until mode.
     */
    override fun onToTimeSelected(toTime: ZonedDateTime) {
        model.setParkUntilTime(toTime)
        if (selectedMode == ParkingSelectionMode.PARK_UNTIL) {
            clearDurationState()
            disableContinueButton()
            model.fetchRatesForParkUntil()
        }
    }

    override fun onDialogAcknowledged() {
        showLoading()
    }

    /**
     * Continue stays disabled until showMultiple gets one or more products; an empty or failed
     * result leaves it disabled.
     */
    override fun onTimeIncrementSelected(timeIncrement: TimeIncrementResponse) {
        clearDurationState()
        disableContinueButton()
        model.setTimeIncrement(timeIncrement)
        model.fetchRatesForDuration()
    }

    /**
     * Choosing duration refetches increments, which leads to a rate fetch; choosing park-until
     * fetches nothing until a time is picked.
     */
    override fun onParkingModeSelected(selectedMode: ParkingSelectionMode) {
        view?.setParkingMode(selectedMode)
        this.selectedMode = selectedMode
        if (selectedMode == ParkingSelectionMode.BY_DURATION) {
            view?.showIncrementPicker()
            model.fetchTimeIncrements()
        } else {
            view?.showDurationList()
        }
    }

    override fun onConfirmed() {
        showLoading()
    }

    override fun onQuickParkNow() {
        hasInteracted = true
    }

    /**
     * Continue passes end times that may be null and reacts to the saved product, while
     * onSecondaryAction writes only known end times and updates the reservation type.
     */
    override fun onContinueClicked() {
        if (hasInteracted) {
            model.selectParkNow()
        }
        model.applySelectedMode(selectedMode)
        model.trackDurationSelected()
    }

    override fun onSecondaryAction() {
        if (hasInteracted) {
            model.selectParkNow()
        }
        model.confirmSelection(selectedMode)
        model.trackDurationSelected()
    }

    /**
     * Resetting first means a serialised list from an earlier fetch never outlives a newer result.
     */
    override fun showMultiple(products: List<DisplayRateDomainModel>) {
        productsJson = null
        if (products.isEmpty()) {
            showEmptyState()
        } else if (products.size == 1) {
            showSingleProduct(products.first())
        } else {
            showMultipleProducts(products)
        }
    }

    override fun showFetchError(apiException: ApiException) {
        view?.showRetry()
        handleApiError(apiException)
    }

    override fun showError(apiException: ApiException) {
        view?.hideWheelPicker()
        handleApiError(apiException)
    }

    override fun showEmptyState() {
        view?.hideWheelPicker()
        view?.setWheelPosition(R.string.durationwheel_pickerticket_unavailablehint)
    }

    /**
     * Marks the result OK and closes the screen, so every path that calls this ends the screen.
     */
    override fun showLoading() {
        view?.setResultOk()
        view?.closeScreen()
    }

    override fun hideLoading() {
        view?.showNextButton()
    }

    override fun showSelected(parkingUpToTime: String) {
        view?.showWarning(parkingUpToTime)
    }

    override fun setReservationType(parkingType: ReservationType) {
        view?.showReservationType(parkingType, productsJson)
    }

    companion object
}
