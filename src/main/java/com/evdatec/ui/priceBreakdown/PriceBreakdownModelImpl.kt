/*
 * Builds a reservation request from the current reservation and account, hands it to
 * PaymentTransaction for submission, and relays each payment outcome back to the view. loadPrice
 * is the entry point. buildReservationRequest maps the reservation together with the user's info,
 * language, local IP and app version. submitReservationRequest then passes that request along with
 * a fresh TransactionListener. The listener turns each transaction event into a call on view, so
 * the view learns results only through these callbacks. The other overrides forward directly to
 * PaymentTransaction, PspService, ReservationValidator or the app config.
 */
package com.evdatec.ui.priceBreakdown

import app.account2.AccountView
import android.net.Uri
import app.callback.PaymentCallback
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.request.ReservationRequestItem
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.payment.TransactionListener
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.reservation.Reservation
import com.evdatec.utils.reservation.ReservationValidator
import app.payment.GooglePayHelper
import account.errors.ErrorMessages
import reservation.payment.PaymentTransaction
import app.psp.PspService
import app.util.AndroidUtils
import com.google.android.gms.wallet.PaymentData

class PriceBreakdownModelImpl(
        private val accountManager: AccountView,
        private val reservationManager: ReservationManager,
        private val paymentTransaction: PaymentTransaction,
        private val appConfigManager: AppConfigManager,
        private val gPayService: GooglePayHelper,
        private val psp: PspService,
        private val reservationValidator: ReservationValidator) : PriceBreakdownBasePresenter() {

    private fun submitReservationRequest(request: CreateReservationRequest, reservation: Reservation, promoCode: String) {
        paymentTransaction.submitReservation(request, reservation, promoCode, transactionListener(), gPayService)
    }

    private fun buildReservationRequest(reservation: Reservation): CreateReservationRequest {
        // A null local IP becomes an empty string, so the mapper always receives a non-null
        // address.
        val reservationRequestItem: ReservationRequestItem =
                ReservationDataMapper.generateReservationRequestItem(
                        reservation, accountManager.userInfo, accountManager.languageCode,
                        AndroidUtils.localIpAddress ?: "",
                        appConfigManager.config.mobileAppVersion
                )
        // wlKey and eventId are read from reservationManager's reservation, not from the
        // reservation argument; wlKey is null when that reservation has no waiting list.
        reservationRequestItem.wlKey = reservationManager.reservation.waitingList?.waitingListKey
        if (reservationManager.reservation.isTypeEventTicket) {
            // Only event-ticket reservations get an eventId; for other types the field keeps
            // whatever the mapper set.
            reservationRequestItem.eventId = reservationManager.reservation.parkingProduct?.eventId
        }

        // Each request carries exactly one item, authorised by the account's session token.
        return CreateReservationRequest(
                accountManager.sessionToken,
                arrayListOf(reservationRequestItem)
        )
    }

    /**
     * A new listener is built for each submission, and every callback here makes exactly one call
     * on view.
     */
    private fun transactionListener() = object : TransactionListener {
        override fun on3DAuthError() {
            view.showPriceBreakdown()
        }

        override fun on3DRequired(threeDsUrl: String) {
            view.showCouponError(threeDsUrl)
        }

        override fun onApiError(error: String) {
            view.showTotal(error)
        }

        override fun onFailure() {
            view.hideLoading()
        }

        override fun onNetworkError() {
            view.showTotal(ErrorMessages.lookupErrorMessage("no_network_connection"))
        }

        override fun onPaymentStatusUnknown() {
            view.showError()
        }

        override fun onPixPurchaseSessionCreated(data: PixPurchaseQrCodeDomainModel) {
            // The reservation is cleared before the view is notified, so anything that reads
            // reservationManager during that view call finds it already cleared.
            reservationManager.clear()
            view.onPixPurchaseSessionCreated(data)
        }

        override fun onSuccessfulPayment() {
            view.showLoading()
        }

        // Unlike the one-argument on3DRequired, this overload routes the URL and the transaction
        // id to view.showPixCode.
        override fun on3DRequired(
                threeDsUrl: String,
                transactionId: String
        ) {
            view.showPixCode(threeDsUrl, transactionId)
        }
    }

    override fun handleDeepLink(uri: Uri) {
        paymentTransaction.handleThreeDsResult(uri)
    }

    override fun getParkingPass(): ParkingPassParcel {
        return paymentTransaction.parkingPass()
    }

    override fun isPixEnabled(): Boolean {
        return reservationValidator.isReservationComplete()
    }

    override fun isPaymentInProgress(): Boolean {
        return appConfigManager.config.paymentInProgress()
    }

    override fun onPaymentMethodSelected(paymentData: PaymentData) {
        psp.pay(paymentData, object : PaymentCallback {})
    }

    override fun loadPrice(reservation: Reservation, promoCode: String) {
        submitReservationRequest(buildReservationRequest(reservation), reservation, promoCode)
    }

    override fun onConfirmClicked() {
        paymentTransaction.startPayment()
    }
}
