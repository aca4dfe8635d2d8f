/*
 * Specialises the payment flow for the create-reservation call. It writes card, Boleto or Pix
 * details into the request before delegating to the base start, and supplies one listener that
 * reads the create response. That response can open a Pix QR session, hold the reservation for 3-D
 * Secure, confirm it at once, or end in failure or an error. pendingResponse carries the held
 * response until onReturnUri confirms it.
 */
package reservation.payment

import account.errors.ErrorMessages
import android.net.Uri
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.payment.GooglePayHelper
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.response.CreateReservationResponse
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.payment.TransactionListener
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.Reservation
import reservation.api.client.ReservationsApi

class ReservationPaymentFlow(reservationsApi: ReservationsApi, accountManager: AccountView) : AbstractPaymentFlow(reservationsApi, accountManager) {

    /**
     * Replaced only when a response carries 3-D Secure HTML; otherwise it keeps its earlier value,
     * which starts as an empty response.
     */
    private var pendingResponse: CreateReservationResponse = CreateReservationResponse()

    override fun startPayment(reservationRequest: CreateReservationRequest, reservation: Reservation, promoCode: String, transactionListener: TransactionListener, gPayService: GooglePayHelper) {
        val paymentMethod = reservation.parkingPaymentMethod
        // The mapper extensions fill the request in place, so the details are present when the
        // base class later sends it; GPay needs nothing here and falls through.
        if (paymentMethod is CreditCard) {
            with(ReservationDataMapper) { reservationRequest.setCreditCardInformation(paymentMethod) }
        } else if (paymentMethod is Boleto) {
            with(ReservationDataMapper) { reservationRequest.setBoletoInformation(paymentMethod) }
        } else if (paymentMethod is PixPay) {
            with(ReservationDataMapper) { reservationRequest.setPixPurchaseInformation(paymentMethod) }
        }
        super.startPayment(reservationRequest, reservation, promoCode, transactionListener, gPayService)
    }

    override fun createApiListener(): ApiResponseListener = paymentListener

    // Confirms the reservation that was held back while 3-D Secure was pending
    override fun onReturnUri(uri: Uri) {
        // The uri itself is not read, and the base class skips confirmation if the flow has since
        // gone inactive.
        confirmReservation(pendingResponse)
    }

    private val paymentListener = object : ApiResponseListener {
        override fun onResponse(response: JsonObject) {
            handleResponse(ResponseJsonMapper.responseToObject(response, CreateReservationResponse::class.java))
        }

        private fun handleResponse(reservationResponse: CreateReservationResponse?) {
            val qrCode = reservationResponse?.qrCodeData?.qrCode
            // The checks run in order. A non-blank QR code wins even if an id is also present;
            // next comes a non-blank reservation id; then a response with no error text counts as
            // a failure; only after that is the error text looked up.
            if (!qrCode.isNullOrBlank()) {
                setActive(false)
                reservationResponse?.qrCodeData?.let {
                    with(ReservationDataMapper) { it.mapQrCodeData() }
                }?.let {
                    getTransactionListener()?.onPixPurchaseSessionCreated(it)
                }
            } else if (reservationResponse != null && !reservationResponse.reservationId.isNullOrBlank()) {
                handle3DSRequired(reservationResponse)
            } else if (reservationResponse?.error.isNullOrEmpty()) {
                // Also reached when parsing yields null, since the error is then null, or for a
                // response with a blank id and no error text.
                onFailure()
            } else {
                setActive(false)
                getTransactionListener()?.onApiError(ErrorMessages.lookupErrorMessage(reservationResponse?.error).orEmpty())
            }
        }

        private fun handle3DSRequired(reservationResponse: CreateReservationResponse) {
            // With HTML present, the response is kept, the listener shows the challenge, and
            // onReturnUri confirms later. Without it, e.g. id R1 and null html3DS, confirmation is
            // sent at once.
            reservationResponse.html3DS?.let {
                pendingResponse = reservationResponse
                getTransactionListener()?.on3DRequired(it)
            } ?: confirmReservation(reservationResponse)
        }

        override fun onApiError(apiException: ApiException) {
            notifyApiError(apiException)
        }

        override fun onFailure() {
            notifyFailure()
        }

        override fun onNetworkError() {
            notifyNetworkError()
        }
    }

}
