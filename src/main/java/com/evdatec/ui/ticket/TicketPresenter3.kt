/*
 * Drives a ticket payment screen by turning lifecycle and user callbacks into model updates and
 * view toggles. Every UI call goes through view?.apply, so it is skipped while no view is
 * attached. The current reservation from TicketManager and flags from AppConfigManager decide
 * which ticket and promo details are drawn. onResume2 requests the ticket load and then applies
 * the has-ticket or no-ticket layout, and showTicketInfo applies that layout again before
 * redrawing payment, promo, validity and amount details. Location is read only when permission is
 * granted, and GpsLocationManager is detached after each location is handed to the model.
 */
package com.evdatec.ui.ticket

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import android.location.Location
import app.util.CurrencyUtils
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.TicketInfoDomainModel
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.GpsLocationManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.mapper.LocationDataMapper
import com.google.android.gms.wallet.PaymentData
import mapper.PassMapper

/**
 * Presenter for the ticket screen: ticketManager supplies the active reservation,
 * gpsLocationManager supplies location, and appConfigManager supplies promo feature flags.
 */
class TicketPresenter3(
    view: TicketPaymentView,
    model: TicketModel,
    private val ticketManager: TicketManager,
    private val gpsLocationManager: GpsLocationManager,
    private val appConfigManager: AppConfigManager,
) : TicketPresenter(view, model), TicketScreenView {

    override fun onViewCreated() {
        model.loadInitialState()
    }

    override fun onResumeRefresh() {
        model.refreshTicket()
    }

    override fun onResume2() {
        // The base resume runs first, then loading is requested before the ticket-dependent button
        // layout is chosen.
        super.onResume2()
        loadTicketData()
        handleTicketState()
    }

    override fun onBackPressedAction() {
        model.resetPayment()
        view?.apply { goBack() }
    }

    override fun showErrorMessage(promoCode: String) {
        view?.apply {
            showProgress()
            showPaymentError(promoCode)
            // The refresh call sits inside view?.apply, so with no attached view neither the error
            // nor the refresh happens.
            onResumeRefresh()
        }
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // Credit cards are also stored as the card and refresh the refund or cancel button; every
        // method type then goes through setPaymentMethod and showPaymentMethod2.
        if (paymentMethod is CreditCard) {
            model.setCreditCard(paymentMethod)
            showPaymentButtons()
        }
        model.setPaymentMethod(paymentMethod)
        showPaymentMethod2(paymentMethod)
        view?.apply {
            showSelectedMethod(paymentMethod)
            hideProgress()
        }
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        model.setPaymentMethod(paymentMethod)
        view?.apply { hideProgress() }
        view?.apply { showSelectedMethod(paymentMethod) }
    }

    override fun onScanResult(paymentData: PaymentData) {
        view?.apply { showBalance() }
        model.applyPaymentData(paymentData)
    }

    override fun onPromoCodeResult(
        amountDiscountFormatted: String?,
        promoCode: String?,
    ) {
        // Ticket info is redrawn only if the reservation carries ticketInfo and the config does
        // not hide promos; the promo label is updated in both cases.
        ticketManager.getTicketReservation().ticketInfo?.takeIf {
            !appConfigManager.config.isPromoHidden
        }?.let { showTicketInfo(it) }
        showPromoState(amountDiscountFormatted, promoCode)
    }

    override fun onPromoCodeClicked() {
        view?.apply { showProcessing() }
    }

    override fun onCarParkClicked() {
        view?.apply { showPassSelection() }
        model.resetCarPark()
    }

    override fun setCarPark(carPark: CarPark) {
        view?.apply {
            showSummary()
            showPromoMessage(carPark.name)
            showCardItem()
        }
    }

    override fun onCardClicked() {
        if (model.hasTicket()) {
            // Since && binds tighter than ||, the saved list shows when saved methods exist, or
            // when card details exist and are valid; otherwise the add-card section shows.
            if (model.hasSavedMethods() || model.hasCardDetails() && model.isCardValid()) {
                view?.apply { showSavedMethods(model.savedMethods(), model.paymentMethod()) }
            } else {
                view?.apply { showAddCardSection() }
            }
        } else {
            view?.apply { showDiscount() }
        }
        // The payment flow is reset in every branch, including the no-ticket one.
        model.resetPaymentFlow()
    }

    override fun onSliderReset() {
        model.cancelSlider()
        model.resetSlider()
    }

    override fun onSliderChanged() {
        // isPlate is true only for PREPAID_CARD reservations.
        val isPlate = model.reservation().parkingType == ReservationType.PREPAID_CARD
        model.ticketPass()?.let {
            view?.apply { showTicketPassDetails(it, isPlate) }
            view?.apply { showSummary() }
        } ?: view?.apply { goBack() }
        model.resetPayment()
        model.markTicketShown()
    }

    private fun showDefaultState() {
        view?.apply { showRefundOption() }
        model.clearPromo()
        showPaymentButtons()
    }

    override fun onConfirmClicked() {
        view?.apply { showRetry() }
        model.refreshTicket()
    }

    private fun resetTicketView() {
        view?.apply { showCancelOption() }
        view?.apply { showAddCardPrompt() }
    }

    private fun showPaymentButtons() {
        // A refundable ticket hides the refund option, while a non-refundable one shows the cancel
        // option.
        if (model.isRefundable()) {
            view?.apply { hideRefundOption() }
        } else {
            view?.apply { showCancelOption() }
        }
    }

    private fun showPaymentMethod2(method: PaymentMethod?) {
        view?.apply {
            // Branch order matters: any CreditCard matches first, GPay counts only when a ticket
            // exists, and GPay without a ticket or a null method falls to else.
            when {
                method is CreditCard -> {
                    hideCardForm()
                    showCardForm()
                }

                method is GPay && model.hasTicket() -> {
                    showTimeout()
                    showConfirmation()
                }

                else -> {
                    hideCardForm()
                    showCancelOption()
                }
            }
        }
    }

    override fun onActivityResultError(requestCode: Int) {
        when (requestCode) {
            // Request code 1 opens the exit prompt, and any other code hides the confirmation.
            1 -> showExitPrompt()

            else -> view?.apply { hideConfirmation() }
        }
    }

    override fun onTicketNumberReceived(ticketNumber: String) {
        model.setTicketNumber(ticketNumber)
        view?.apply { showCouponCode(ticketNumber) }
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        view?.apply { showSelectedMethod(paymentMethod) }
    }

    override fun onTicketItemClicked() {
        view?.apply { showTax() }
    }

    override fun showTicketNumber(message: String) {
        view?.apply {
            showReceiptId(message)
            hidePaymentOptions()
            showSummary()
        }
    }

    override fun showRenewButton() {
        view?.apply { showPaymentOptions() }
    }

    override fun onPromoCodeApplied(promoCode: String) {
        view?.apply {
            showProgress()
            setPayButtonEnabled(false)
            hidePassSelection()
        }
        model.applyPromoCode(promoCode)
    }

    override fun hideRenewButton() {
        view?.apply {
            hideSummary()
            showCancelOption()
        }
    }

    /**
     * Splits the interval into whole days, hours and minutes. For example, 90061000 ms gives 1
     * day, leaving 3661000, then 1 hour, leaving 61000, then 1 minute, so showTimeRange gets 1, 1,
     * 1. If end is before start, the values are zero or negative.
     */
    private fun showRemainingTime(start: ZonedDateTime, end: ZonedDateTime) {
        val remainingMs: Long = ChronoUnit.MILLIS.between(start, end)
        val second = 1000L
        val minute = 60 * second
        val hour = 60 * minute
        val day = 24 * hour
        // Extract days
        var millis = remainingMs
        val days = millis / day
        millis %= day
        // Extract hours
        val hours = millis / hour
        millis %= hour
        // Extract minutes
        val minutes = millis / minute
        millis %= minute
        view?.apply { showTimeRange(days, hours, minutes) }
    }

    override fun onContinueClicked() {
        model.continueToPayment()
    }

    override fun showTicketInfo(ticket: TicketInfoDomainModel?) {
        // The button layout is applied before the view steps, and the promo label then uses the
        // reservation's promoCode with no discount text.
        handleTicketState()
        view?.apply {
            hideReceipt()
            dismissPaymentSheet()
            showTermsDialog()
            showSuccess()
            showSessionExpired()
            hideProcessing()
            showPaymentMethod2(model.paymentMethod())
        }
        showPromoState(null, ticketManager.getTicketReservation().promoCode)

        // A null ticket stops after the layout and promo steps, so no dates or amount are shown.
        if (ticket != null) {
            val start = PassMapper.startDate(ticket)
            // The start date alone is enough for showPaymentResult; the remaining time also needs
            // a non-null end date.
            if (start != null) {
                view?.apply { showPaymentResult(start) }
                PassMapper.endDate(ticket)?.let {
                    showRemainingTime(start, it)
                }
            }

            val amountDue = ticket.amountDue
            // Amount details need both amount and currency: the formatted string goes to
            // showCardError and the raw amount to showAmount.
            if (amountDue != null && ticket.currencyCode != null) {
                view?.apply {
                    showCardError(
                        CurrencyUtils.formatCurrency(
                            amount = amountDue,
                            currency = ticket.currencyCode
                        )
                    )
                }
                view?.apply { showAmount(amountDue) }
            }
        }
    }

    override fun showRemainingDays(days: Int?) {
        // A null count falls back to showTicketLoading, which only hides the terms dialog.
        if (days == null) {
            showTicketLoading()
        } else {
            view?.apply { showPassCount(days) }
        }
    }

    override fun showPlate(plate: String?) {
        // A null plate takes the same loading fallback as a missing day count.
        if (plate == null) {
            showTicketLoading()
        } else {
            view?.apply { showPromoCodeError(plate) }
        }
    }

    override fun showCarParkDetails(carPark: CarPark) {
        model.selectCarPark(carPark)
    }

    override fun showTicketLoading() {
        view?.apply { hideTermsDialog() }
    }

    override fun hideTicketLoading() {
        // Without location permission, the summary is shown and no location is requested.
        if (gpsLocationManager.hasLocationPermission()) {
            view?.apply { showBalance() }
            // Use the last known location, or request a fresh one when none is cached
            gpsLocationManager.locationProvider?.addOnSuccessListener { location ->
                if (location != null) {
                    updateLocation(location)
                } else {
                    gpsLocationManager.attach {
                        // The attach callback's value is asserted with !!, so a null there throws
                        // a NullPointerException instead of reaching updateLocation.
                        updateLocation(it!!)
                    }
                }
            }
        } else {
            view?.apply { showSummary() }
        }
    }

    override fun showCancelButton() {
        view?.apply { showSummary() }
    }

    override fun hideCancelButton() {
        view?.apply { showSummary() }
    }

    override fun hideTicketDetails() {
        view?.apply { showNoMethods() }
    }

    override fun showNoTicket() {
        view?.apply {
            showNoMethods()
            hideRetry()
        }
    }

    private fun loadTicketData() {
        model.loadTicket()
    }

    private fun handleTicketState() {
        // With a ticket, refund or cancel buttons are shown and the promo is cleared; without one,
        // the cancel option and add-card prompt are shown.
        if (model.hasTicket()) showDefaultState() else resetTicketView()
    }

    private fun showPromoState(
        amountDiscountFormatted: String?,
        promoCode: String?,
    ) {
        view?.apply {
            // Nothing is drawn when promotions are disabled; if a promo is already applied, the
            // cancel option is hidden instead of showing the price label.
            if (appConfigManager.config.isPromotionsEnabled) {
                if (appConfigManager.config.isPromoApplied) {
                    hideCancelOption()
                } else {
                    showPriceLabel(amountDiscountFormatted, promoCode)
                }
            }
        }
    }

    override fun showCancellationMessage(error: String) {
        view?.apply {
            showReceiptId(error)
            hideRetry()
        }
        // The error is cleared in the model after it has been shown as the receipt text.
        model.clearError()
    }

    override fun showExitPrompt() {
        view?.apply { hidePaymentOptions() }
        view?.apply { showSummary() }
    }

    override fun onMapResult() {
        model.handleMapResult()
    }

    override fun dismissScreen() {
        view?.apply { showBalance() }
    }

    private fun updateLocation(location: Location) {
        // Converts the platform Location to the latitude/longitude model before storing it, then
        // detaches, whether the location came from the cache or from attach.
        model.setLocation(LocationDataMapper.fromLocationToLatitudeLongitude.map(location))
        gpsLocationManager.detach()
    }
}
