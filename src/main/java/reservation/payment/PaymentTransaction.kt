package reservation.payment

import android.net.Uri
import app.network2.ApiResponseListener
import app.payment.GooglePayHelper
import com.evdatec.data.dto.api.reservation.request.AmendTransactionInfoRequest
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.domain.model.payment.TransactionListener
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.reservation.Reservation

/**
 * One reservation payment (AbstractPaymentFlow): create the reservation, pay, come back from the
 * 3-D Secure page, confirm. The purchase screens call it by the second names, which hand over.
 */
interface PaymentTransaction {
    fun startPayment(reservationRequest: CreateReservationRequest, reservation: Reservation, promoCode: String, transactionListener: TransactionListener, gPayService: GooglePayHelper)
    fun amendTransactionInfo(amendTransactionInfoRequest: AmendTransactionInfoRequest, apiResponseListener: ApiResponseListener)
    fun reset()
    fun getParkingPassParcel(): ParkingPassParcel

    /** The 3-D Secure page returned to the app. */
    fun onReturnUri(uri: Uri) {}

    fun submitReservation(reservationRequest: CreateReservationRequest, reservation: Reservation, promoCode: String, transactionListener: TransactionListener, gPayService: GooglePayHelper) =
        startPayment(reservationRequest, reservation, promoCode, transactionListener, gPayService)
    fun clear() = reset()
    /** The price breakdown's name for giving up the pending payment (3-D Secure cancelled). */
    fun startPayment() = reset()
    fun handleUri(uri: Uri) = onReturnUri(uri)
    fun handleThreeDsResult(uri: Uri) = onReturnUri(uri)
    fun parkingPass(): ParkingPassParcel = getParkingPassParcel()
}
