/*
 * Drives one reservation payment. startPayment stores the request, reservation and listener, marks
 * the flow active, and then either sends the create-reservation call or hands the amount to Google
 * Pay. The create call's outcomes go to a listener supplied by the subclass, which reports back
 * through the protected notify helpers, confirmReservation or setActive. The active flag gates
 * every outgoing step, so once a terminal outcome clears it, later steps do nothing.
 */
package reservation.payment

import account.errors.ErrorMessages
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.payment.GooglePayHelper
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.AmendCartReservationRequest
import com.evdatec.data.dto.api.reservation.request.AmendTransactionInfoRequest
import com.evdatec.data.dto.api.reservation.request.ConfirmReservationRequest
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.response.CreateReservationResponse
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.payment.TransactionListener
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.reservation.Reservation
import reservation.api.client.ReservationsApi

abstract class AbstractPaymentFlow(private val reservationsApi: ReservationsApi, private val accountManager: AccountView) : PaymentTransaction {

    /**
     * Set by startPayment and cleared by any terminal outcome; createReservation,
     * confirmReservation and payWithGPay return at once while it is false.
     */
    private var active: Boolean = false
    private var reservation: Reservation? = null
    private var reservationRequest: CreateReservationRequest? = null
    private var transactionListener: TransactionListener? = null
    private var promoCode: String = ""
    /**
     * Replaced by an empty parcel on each startPayment, so getParkingPassParcel returns empty
     * values until storeParkingPass runs.
     */
    private var parkingPassParcel: ParkingPassParcel = ParkingPassParcel()

    /**
     * Called at each createReservation; the subclass turns the create outcomes into the notify
     * helpers or into confirmReservation.
     */
    protected abstract fun createApiListener(): ApiResponseListener

    protected fun confirmReservation(initialReservation: CreateReservationResponse) {
        if (!active) return

        // Only the id and order email from the create response are reused, together with the
        // account's language code.
        val confirmReservationRequest = ConfirmReservationRequest(initialReservation.reservationId, initialReservation.orderEmailAddress, accountManager.languageCode)
        val apiListener = object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                val reservationResponse = ResponseJsonMapper.responseToObject(response, CreateReservationResponse::class.java)
                // Only a parsed response stores the pass. A null parse, API error, failure or
                // network error still end the flow through notifySuccessfulPayment, with the
                // parcel left unchanged.
                if (reservationResponse != null) {
                    storeParkingPass(reservationResponse)
                    active = false
                    transactionListener?.onSuccessfulPayment()
                } else {
                    notifySuccessfulPayment()
                }
            }

            override fun onApiError(apiException: ApiException) {
                notifySuccessfulPayment()
            }

            override fun onFailure() {
                notifySuccessfulPayment()
            }

            override fun onNetworkError() {
                notifySuccessfulPayment()
            }
        }
        reservationsApi.confirmReservation(confirmReservationRequest, apiListener)
    }

    override fun startPayment(reservationRequest: CreateReservationRequest, reservation: Reservation, promoCode: String, transactionListener: TransactionListener, gPayService: GooglePayHelper) {
        this.reservationRequest = reservationRequest
        this.reservation = reservation
        this.promoCode = promoCode
        this.transactionListener = transactionListener
        // Activation must come before the branch below, because both createReservation and
        // payWithGPay return immediately while inactive.
        active = true
        parkingPassParcel = ParkingPassParcel()

        val method = reservation.parkingPaymentMethod
        // Card, Boleto and Pix go through the reservation API and GPay goes to the helper; any
        // other method type sends nothing.
        if (method is CreditCard || method is Boleto || method is PixPay) {
            createReservation()
        } else if (method is GPay) {
            payWithGPay(gPayService)
        }
    }

    private fun payWithGPay(gPayService: GooglePayHelper) {
        if (!active) return
        reservation?.let {
            // Passes the product amount as its string form with the reservation's merchant id;
            // nothing is sent when no reservation is stored.
            gPayService.requestPayment(it.parkingProduct?.amount.toString(), it.gPayMerchantId)
        }
    }

    override fun amendTransactionInfo(amendTransactionInfoRequest: AmendTransactionInfoRequest, apiResponseListener: ApiResponseListener) {
        reservationsApi.amendCartReservation(buildAmendRequest(amendTransactionInfoRequest), apiResponseListener)
    }

    private fun buildAmendRequest(amendTransactionInfoRequest: AmendTransactionInfoRequest): AmendCartReservationRequest {
        val request = AmendCartReservationRequest()
        request.token = accountManager.sessionToken
        fillUserInfo(amendTransactionInfoRequest)
        request.transactionInfoData = amendTransactionInfoRequest
        return request
    }

    /**
     * Writes into the caller's request object in place, overwriting any name, address, phone,
     * email or language the caller had set.
     */
    private fun fillUserInfo(transactionInfoRequest: AmendTransactionInfoRequest) {
        val userInfo = accountManager.userInfo
        transactionInfoRequest.firstName = userInfo.firstName
        transactionInfoRequest.lastName = userInfo.lastName
        val billingAddress = userInfo.billingAddress
        transactionInfoRequest.userAddressLine1 = billingAddress.addressLine1
        transactionInfoRequest.userCity = billingAddress.city
        transactionInfoRequest.userState = billingAddress.state
        transactionInfoRequest.userPostalCode = billingAddress.postalCode
        transactionInfoRequest.userNr = userInfo.phone
        transactionInfoRequest.userEmail = userInfo.email
        transactionInfoRequest.isoLangCode = accountManager.languageCode
    }

    /**
     * Clears the flag directly rather than through deactivate, so an override of deactivate runs
     * on the error paths but not on success.
     */
    private fun notifySuccessfulPayment() {
        active = false
        transactionListener?.onSuccessfulPayment()
    }

    override fun reset() {}

    protected fun createReservation() {
        if (!active) return
        // Sends nothing when no request has been stored yet.
        reservationRequest?.let { reservationsApi.createReservation(it, createApiListener()) }
    }

    protected fun notifyApiError(apiException: ApiException) {
        deactivate()
        transactionListener?.onApiError(ErrorMessages.getErrorMessage(apiException).orEmpty())
    }

    protected fun notifyFailure() {
        deactivate()
        transactionListener?.onFailure()
    }

    protected fun notifyNetworkError() {
        deactivate()
        transactionListener?.onNetworkError()
    }

    override fun getParkingPassParcel(): ParkingPassParcel = parkingPassParcel

    open fun deactivate() {
        active = false
    }

    protected fun storeParkingPass(reservationResponse: CreateReservationResponse?) {
        // Only the first pass URL is kept. A null response or missing fields give nulls, e.g. two
        // pass URLs and no wallet link yield the first URL and a null wallet URL.
        val parkingPassUrl = reservationResponse?.parkingPassUrls?.firstOrNull()?.parkingPassUrl
        val googleWalletUrl = reservationResponse?.googleWalletUrl
        val takeSelfieForParkingPassUrl = reservationResponse?.parkingPassRequirements
        parkingPassParcel = ParkingPassParcel(parkingPassUrl, googleWalletUrl, takeSelfieForParkingPassUrl)
    }

    protected fun setActive(active: Boolean) {
        this.active = active
    }

    protected fun getTransactionListener(): TransactionListener? = transactionListener

}
