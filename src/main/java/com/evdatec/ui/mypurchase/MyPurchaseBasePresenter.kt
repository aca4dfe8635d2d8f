/*
 * Declares the contract for the purchase screen's presenter: one abstract handler for each screen
 * event, covering auto-renew choices, promo codes, payments, flight numbers and screen lifecycle.
 * Some handlers take the screen's input as arguments and others take none. Subclasses get their
 * view and model pairing through PresenterDelegate and must implement every handler. A few
 * concrete methods forward straight to those handlers, and the companion holds the tag used to
 * file the presenter.
 */
package com.evdatec.ui.mypurchase

import android.net.Uri
import com.evdatec.domain.model.account.PaymentMethod
import app.mvp.PresenterDelegate
import app.storage2.ReservationVehicle
import com.google.android.gms.wallet.PaymentData

/**
 * Subclasses get the same view and model that PresenterDelegate is built with. This class adds no
 * state of its own, so all behaviour lives in the overrides.
 */
abstract class MyPurchaseBasePresenter(
    view: MyPurchaseActionsView,
    model: MyPurchaseModel,
) : PresenterDelegate<MyPurchaseActionsView, MyPurchaseModel>(view, model) {

    abstract fun onAutoRenewNoClicked()

    abstract fun onAutoRenewYesClicked()

    abstract fun onChangeCreditCardClicked()

    abstract fun onChangeDurationClicked()

    abstract fun onChangeProductClicked()

    abstract fun onParkingTypeChanged()

    abstract fun onPriceBreakdownClicked()

    abstract fun onParkingTypeDetailsClicked()

    abstract fun onPromoOpened()

    abstract fun onCancelClicked()

    abstract fun onPurchaseSuccessful()

    abstract fun onItemSelected(index: Int)

    abstract fun onPaymentDataReceived(paymentData: PaymentData)

    abstract fun onDateRangeSelected(firstDate: Int, lastDate: Int)

    abstract fun onAddServiceClicked()

    abstract fun onServiceOpened()

    abstract fun onFlightInfoRequested()

    abstract fun onPaymentCancelled()

    abstract fun onTermsRequested()

    abstract fun onParkingFeesRequested()

    abstract fun onPromoCodeRequested()

    abstract fun onVehicleChangeRequested()

    abstract fun onSubmitPurchase()

    abstract fun onPaymentMethodSelected()

    abstract fun onBillingInfoRequested()

    abstract fun onPaymentUriReceived(uri: Uri)

    abstract fun onPaymentMethodChanged(paymentMethod: PaymentMethod)

    abstract fun onFlightNumbersRequested()

    abstract fun onPixPaymentRequested()

    abstract fun onBoletoPaymentRequested()

    abstract fun onReservationSubmitted()

    abstract fun onDiscountRemoved()

    abstract fun onPromoCodeApplied(promoCode: String)

    abstract fun onPromoDialogClosed()

    abstract fun onCheckoutStarted()

    /**
     * Either flight value may be null, so implementations must handle a missing inbound or
     * outbound number on its own.
     */
    abstract fun onFlightInfoEntered(inboundFlight: String?, outboundFlight: String?)

    abstract fun onReservationRefreshed()

    abstract fun onInboundFlightChanged(flightNumber: String)

    abstract fun onOutboundFlightRequested()

    abstract fun onPaymentResultReceived()

    abstract fun onPaymentErrorHandled()

    abstract fun onPriceUpdated()

    abstract fun onPurchaseCompleted()

    abstract fun onPurchaseDetailsShown()

    /**
     * Also reached through onVehiclesSelected below, which passes the same list on unchanged.
     */
    abstract fun onPurchaseItemsLoaded(items: List<ReservationVehicle>)

    abstract fun onPromoCodeSuccess(promoCode: String)

    abstract fun onPromoCodeError(errorMessage: String)

    abstract fun onServiceAdded()

    abstract fun onScreenLoaded()

    /**
     * Also reached through onViewResumed below, so both entry points run the same override.
     */
    abstract fun onScreenResumed()

    abstract fun onAutoRenewChanged(isAutoRenewActive: Boolean)

    abstract fun onAutoRenewRequested()

    // The screen's second names, each handing over to the handler above.

    fun addInboundFlightNumber(number: String) = onPromoCodeSuccess(number)

    fun addOutboundFlightNumber(number: String) = onPromoCodeError(number)

    fun selectPaymentMethod(paymentMethod: PaymentMethod) = onPaymentMethodChanged(paymentMethod)

    fun onVehiclesSelected(vehicles: List<ReservationVehicle>) = onPurchaseItemsLoaded(vehicles)

    fun onViewResumed() = onScreenResumed()

    companion object {
        // Read from the base class itself, so every subclass shares the value
        // MyPurchaseBasePresenter instead of its own class name. It is computed once, when the
        // companion is first used.
        val TAG: String = MyPurchaseBasePresenter::class.java.simpleName

        // The tag the screen stores its presenter under.
        val initialState: String get() = TAG
    }
}
