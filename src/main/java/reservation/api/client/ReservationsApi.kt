/*
 * Lists the reservation operations the screens use; each takes its request and an
 * ApiResponseListener and returns nothing. Most match ReservationApi one for one by name and
 * request type. The exceptions are getTimeIncrements and getMultipleRates, which take plain
 * values, and the three argument-less cancel methods, which have no endpoint at all.
 */
package reservation.api.client

import app.network2.ApiResponseListener
import com.evdatec.data.dto.api.reservation.request.AddToWaitingListRequest
import com.evdatec.data.dto.api.reservation.request.AmendCartReservationRequest
import com.evdatec.data.dto.api.reservation.request.AutoRenewChangeRequest
import com.evdatec.data.dto.api.reservation.request.CancelAmendPolicyRequest
import com.evdatec.data.dto.api.reservation.request.CancelReservationRequest
import com.evdatec.data.dto.api.reservation.request.ConfirmReservationRequest
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.request.EndTicketlessSessionRequest
import com.evdatec.data.dto.api.reservation.request.GetLocationFieldsRequest
import com.evdatec.data.dto.api.reservation.request.GetMostPopularProductsRequest
import com.evdatec.data.dto.api.reservation.request.GetParkAgainRequest
import com.evdatec.data.dto.api.reservation.request.GetParkingFeeItemsRequest
import com.evdatec.data.dto.api.reservation.request.GetReservationReceiptRequest
import com.evdatec.data.dto.api.reservation.request.GetTicketInfoRequest
import com.evdatec.data.dto.api.reservation.request.GetUpsellOptionsRequest
import com.evdatec.data.dto.api.reservation.request.LocationDataBindRequest
import com.evdatec.data.dto.api.reservation.request.MakeCreditCardPaymentTicketRequest
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeForTicketRequest
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeRequest
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.request.StartTicketlessSessionRequest
import com.evdatec.data.dto.api.reservation.request.UpdateReservationVehicleDataRequest
import com.evdatec.data.dto.api.reservation.request.WaitingListRequest

/**
 * The reservation backend as the screens call it (ReservationApiClient). Each call returns at once;
 * the reply reaches the listener. The cancel methods drop the latest call of their group.
 */
interface ReservationsApi {
    fun getTicketInfo(requestBody: GetTicketInfoRequest, listener: ApiResponseListener)

    fun addToWaitingList(requestBody: AddToWaitingListRequest, listener: ApiResponseListener)

    fun getMostPopularProducts(requestBody: GetMostPopularProductsRequest, listener: ApiResponseListener)

    fun cancelAmendPolicy(requestBody: CancelAmendPolicyRequest, listener: ApiResponseListener)

    fun endTicketlessSession(requestBody: EndTicketlessSessionRequest, listener: ApiResponseListener)

    /**
     * The only call taking loose strings instead of a request object: a location id and an ISO
     * language code, which ReservationApi.getTimeIncrements needs packed into a
     * GetTimeIncrementsRequest.
     */
    fun getTimeIncrements(eDataLocationId: String, ISOLangCode: String, listener: ApiResponseListener)

    fun getParkingFeeItems(requestBody: GetParkingFeeItemsRequest, listener: ApiResponseListener)

    /**
     * Shares WaitingListRequest with leaveWaitingList, so the method called, not the body, picks
     * the operation.
     */
    fun getWaitingList(requestBody: WaitingListRequest, listener: ApiResponseListener)

    fun makeCreditCardPaymentTicket(requestBody: MakeCreditCardPaymentTicketRequest, listener: ApiResponseListener)

    fun leaveWaitingList(requestBody: WaitingListRequest, listener: ApiResponseListener)

    fun createReservation(requestBody: CreateReservationRequest, listener: ApiResponseListener)

    fun confirmReservation(requestBody: ConfirmReservationRequest, listener: ApiResponseListener)

    fun getRates(requestBody: RateCriteriaRequest, listener: ApiResponseListener)

    fun redeemPromoCodeForTicket(requestBody: RedeemPromoCodeForTicketRequest, listener: ApiResponseListener)

    /**
     * Takes the rate criteria as a plain list, whereas the Retrofit side posts a single
     * GetMultipleRatesRequest.
     */
    fun getMultipleRates(rateCriteriaList: List<RateCriteriaRequest>, listener: ApiResponseListener)

    fun getParkAgain(requestBody: GetParkAgainRequest, listener: ApiResponseListener)

    /**
     * Takes no argument, so the call it drops must be one the implementation keeps itself; callers
     * cannot pick which one.
     */
    fun cancelMultipleRates()

    fun startTicketlessSession(requestBody: StartTicketlessSessionRequest, listener: ApiResponseListener)

    /**
     * Shares ReservationInfoRequest with getReservationDetails; one request object can be passed
     * to both.
     */
    fun getReservationInfo(requestBody: ReservationInfoRequest, listener: ApiResponseListener)

    fun getReservationReceipt(requestBody: GetReservationReceiptRequest, listener: ApiResponseListener)

    fun amendCartReservation(requestBody: AmendCartReservationRequest, listener: ApiResponseListener)

    fun getUpsellOptions(requestBody: GetUpsellOptionsRequest, listener: ApiResponseListener)

    /**
     * Like the other two argument-less cancel methods, it returns nothing and takes no listener,
     * so any result of the dropped call is the implementation's to handle.
     */
    fun cancelReservationSearch()

    fun getLocationFields(requestBody: GetLocationFieldsRequest, listener: ApiResponseListener)

    fun updateVehicleData(requestBody: UpdateReservationVehicleDataRequest, listener: ApiResponseListener)

    /**
     * Unlike the argument-less cancel methods, this is a backend operation with a request body and
     * a listener reply, not a local drop of a pending call.
     */
    fun cancelReservation(requestBody: CancelReservationRequest, listener: ApiResponseListener)

    fun bindLocationData(requestBody: LocationDataBindRequest, listener: ApiResponseListener)

    fun changeAutoRenew(requestBody: AutoRenewChangeRequest, listener: ApiResponseListener)

    fun redeemPromoCode(requestBody: RedeemPromoCodeRequest, listener: ApiResponseListener)

    fun getReservationDetails(requestBody: ReservationInfoRequest, listener: ApiResponseListener)

    fun cancelLocation()

    /**
     * Takes the raw query as string pairs, which the GET endpoint sends as query parameters; no
     * request object is built for it.
     */
    fun searchReservations(query: Map<String, String>, listener: ApiResponseListener)
}
