package com.evdatec.ui.ticket

import app.mvp.Presenter
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.model.parcel.payment.TicketPassParcel
import com.evdatec.model.reservation.Reservation
import com.google.android.gms.wallet.PaymentData

/**
 * The ticket screen's model (TicketPresenter2). Its view is the presenter (TicketPresenter3), which
 * calls the model by the second names below; each one hands over to the member that does the work.
 */
abstract class TicketModel : Presenter<TicketScreenView>() {

    abstract val reservation: Reservation
    abstract val paymentMethods: List<PaymentMethod>
    abstract val ticketPass: TicketPassParcel?
    abstract val isLoggedIn: Boolean
    abstract val selectedPaymentMethod: PaymentMethod?
    abstract val isTicketReservationActive: Boolean
    abstract val isCanadaMarket: Boolean

    abstract fun loadPaymentMethod()
    abstract fun selectParkingLocation(carPark: CarPark)
    abstract fun showParkDetails()
    abstract fun refreshParkDetails()
    abstract fun hasCreditCards(): Boolean
    abstract fun setTicketNumber(ticketNumber: String)
    abstract fun clearTicketSelection()
    abstract fun startGPay()
    abstract fun checkGPayReady()
    abstract fun applyPromoCode(promoCode: String)
    abstract fun fetchTicketInfoForSelection()
    abstract fun payWithCreditCard()
    abstract fun saveCreditCard(card: CreditCard)
    abstract fun submitPaymentData(paymentData: PaymentData)
    abstract fun setPaymentMethod(paymentMethod: PaymentMethod)
    abstract fun searchNearbyParks(latitudeLongitude: LatitudeLongitude)
    abstract fun trackPressedCard()
    abstract fun trackPressedLocation()
    abstract fun logTicketInfoFailed()
    abstract fun logPurchaseSuccessful()
    abstract fun logTicketPaymentMade()
    abstract fun hasParkingAccount(): Boolean

    fun loadInitialState() {
        showParkDetails()
        loadPaymentMethod()
        checkGPayReady()
    }

    fun loadTicket() = fetchTicketInfoForSelection()
    fun refreshTicket() = fetchTicketInfoForSelection()
    fun resetPayment() = clearTicketSelection()
    fun setCreditCard(card: CreditCard) = saveCreditCard(card)
    fun applyPaymentData(paymentData: PaymentData) = submitPaymentData(paymentData)
    fun resetCarPark() = trackPressedLocation()
    fun resetPaymentFlow() = trackPressedCard()
    fun hasTicket(): Boolean = isTicketReservationActive
    fun hasSavedMethods(): Boolean = hasCreditCards()
    fun hasCardDetails(): Boolean = selectedPaymentMethod != null
    fun isCardValid(): Boolean = selectedPaymentMethod is CreditCard
    fun savedMethods(): List<PaymentMethod> = paymentMethods
    fun paymentMethod(): PaymentMethod? = selectedPaymentMethod
    fun reservation(): Reservation = reservation
    fun ticketPass(): TicketPassParcel? = ticketPass
    fun markTicketShown() = logPurchaseSuccessful()
    fun selectCarPark(carPark: CarPark) = selectParkingLocation(carPark)
    fun setLocation(latitudeLongitude: LatitudeLongitude) = searchNearbyParks(latitudeLongitude)
    fun handleMapResult() = refreshParkDetails()
    fun isRefundable(): Boolean = hasParkingAccount()

    /** Google Pay pays through the wallet sheet; any other method pays by the stored card. */
    fun continueToPayment() {
        if (selectedPaymentMethod is GPay) startGPay() else payWithCreditCard()
        logTicketPaymentMade()
    }

    /**
     * A swipe that reaches the end of the slider pays (the view then waits for the result); the
     * slider's other state, the promo line and the error line are the view's own.
     */
    fun cancelSlider() {}
    fun resetSlider() = continueToPayment()
    fun clearPromo() {}
    fun clearError() {}
}
