/*
 * Wraps a Retrofit-generated ReservationApi, building each call from a request object and
 * enqueuing it with a callback from createCallback in BaseApiService. The init block runs
 * configureClient and then builds the Retrofit instance from okHttpClientBuilder with the given
 * endpoint and a JSON converter. Four nullable call fields keep the latest call of some request
 * groups. ticketCall is cancelled and replaced on each new ticket request, while ratesCall,
 * reservationCall and locationCall are only overwritten. Those three are cancelled through
 * cancelMultipleRates, cancelReservationSearch and cancelLocation respectively.
 */
package reservation.api.client

import android.content.Context
import app.network2.ApiResponseListener
import com.google.gson.JsonElement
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
import com.evdatec.data.dto.api.reservation.request.GetMultipleRatesRequest
import com.evdatec.data.dto.api.reservation.request.GetParkAgainRequest
import com.evdatec.data.dto.api.reservation.request.GetParkingFeeItemsRequest
import com.evdatec.data.dto.api.reservation.request.GetReservationReceiptRequest
import com.evdatec.data.dto.api.reservation.request.GetTicketInfoRequest
import com.evdatec.data.dto.api.reservation.request.GetTimeIncrementsRequest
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
import com.evdatec.data.services.old.base.BaseApiService
import app.converter.JsonConverterFactory
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Retrofit client for the reservation endpoints. Every call is enqueued, so it runs off the
 * caller's thread and reports back to the listener through createCallback. Only the calls kept in the
 * fields below can be cancelled from here; the rest run to completion once enqueued.
 */
class ReservationApiClient(context: Context, endpoint: String) : BaseApiService(context), ReservationsApi {

    /**
     * Built once in init, and every request method goes through it.
     */
    private val api: ReservationApi

    /**
     * Holds only the newest getMultipleRates call, so cancelMultipleRates can never reach an
     * earlier rates call.
     */
    private var ratesCall: Call<JsonElement>? = null
    /**
     * Shared by getTicketInfo and redeemPromoCodeForTicket. For example, calling getTicketInfo and
     * then redeemPromoCodeForTicket before the first returns cancels the ticket-info call.
     */
    private var ticketCall: Call<JsonElement>? = null
    /**
     * Written only by searchReservations and cancelled only by cancelReservationSearch.
     */
    private var reservationCall: Call<JsonElement>? = null
    /**
     * Written only by getLocationFields and cancelled only by cancelLocation.
     */
    private var locationCall: Call<JsonElement>? = null

    init {
        // Called before okHttpClientBuilder.build() below, so any settings it applies to that
        // builder reach the client used by every request.
        configureClient()
        // Retrofit's baseUrl throws IllegalArgumentException when the endpoint has a path that
        // doesn't end in a slash, so a bad endpoint fails at construction.
        api = Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(JsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(ReservationApi::class.java)
    }

    override fun getTicketInfo(requestBody: GetTicketInfoRequest, listener: ApiResponseListener) {
        // Retrofit reports a cancelled enqueued call to its callback as a failure. The listener of
        // the replaced ticket call therefore gets a failure rather than its result.
        ticketCall?.cancel()
        ticketCall = api.getTicketInfo(requestBody)
        ticketCall?.enqueue(createCallback(listener))
    }

    override fun addToWaitingList(requestBody: AddToWaitingListRequest, listener: ApiResponseListener) {
        api.addToWaitingList(requestBody).enqueue(createCallback(listener))
    }

    override fun getMostPopularProducts(requestBody: GetMostPopularProductsRequest, listener: ApiResponseListener) {
        api.getMostPopularProducts(requestBody).enqueue(createCallback(listener))
    }

    override fun cancelAmendPolicy(requestBody: CancelAmendPolicyRequest, listener: ApiResponseListener) {
        api.cancelAmendPolicy(requestBody).enqueue(createCallback(listener))
    }

    override fun endTicketlessSession(requestBody: EndTicketlessSessionRequest, listener: ApiResponseListener) {
        api.endTicketlessSession(requestBody).enqueue(createCallback(listener))
    }

    /**
     * Unlike the other methods, this one assembles its request object from the two plain
     * parameters.
     */
    override fun getTimeIncrements(eDataLocationId: String, ISOLangCode: String, listener: ApiResponseListener) {
        api.getTimeIncrements(GetTimeIncrementsRequest(eDataLocationId, ISOLangCode)).enqueue(createCallback(listener))
    }

    override fun getParkingFeeItems(requestBody: GetParkingFeeItemsRequest, listener: ApiResponseListener) {
        api.getParkingFeeItems(requestBody).enqueue(createCallback(listener))
    }

    override fun getWaitingList(requestBody: WaitingListRequest, listener: ApiResponseListener) {
        api.getWaitingList(requestBody).enqueue(createCallback(listener))
    }

    override fun makeCreditCardPaymentTicket(requestBody: MakeCreditCardPaymentTicketRequest, listener: ApiResponseListener) {
        api.makeCreditCardPaymentTicket(requestBody).enqueue(createCallback(listener))
    }

    override fun leaveWaitingList(requestBody: WaitingListRequest, listener: ApiResponseListener) {
        api.leaveWaitingList(requestBody).enqueue(createCallback(listener))
    }

    override fun createReservation(requestBody: CreateReservationRequest, listener: ApiResponseListener) {
        api.createReservation(requestBody).enqueue(createCallback(listener))
    }

    override fun confirmReservation(requestBody: ConfirmReservationRequest, listener: ApiResponseListener) {
        api.confirmReservation(requestBody).enqueue(createCallback(listener))
    }

    override fun getRates(requestBody: RateCriteriaRequest, listener: ApiResponseListener) {
        api.getRates(requestBody).enqueue(createCallback(listener))
    }

    override fun redeemPromoCodeForTicket(requestBody: RedeemPromoCodeForTicketRequest, listener: ApiResponseListener) {
        // Cancels a pending getTicketInfo or an earlier promo-code call, since both share
        // ticketCall.
        ticketCall?.cancel()
        ticketCall = api.redeemPromoCodeForTicket(requestBody)
        ticketCall?.enqueue(createCallback(listener))
    }

    override fun getMultipleRates(rateCriteriaList: List<RateCriteriaRequest>, listener: ApiResponseListener) {
        // The previous rates call is not cancelled here, so it still completes and reports to its
        // own listener while the field moves on.
        ratesCall = api.getMultipleRates(GetMultipleRatesRequest(rateCriteriaList))
        ratesCall?.enqueue(createCallback(listener))
    }

    override fun getParkAgain(requestBody: GetParkAgainRequest, listener: ApiResponseListener) {
        api.getParkAgain(requestBody).enqueue(createCallback(listener))
    }

    /**
     * Does nothing when getMultipleRates has not been called yet. After a call finishes, it only
     * targets that finished call.
     */
    override fun cancelMultipleRates() {
        ratesCall?.cancel()
    }

    override fun startTicketlessSession(requestBody: StartTicketlessSessionRequest, listener: ApiResponseListener) {
        api.startTicketlessSession(requestBody).enqueue(createCallback(listener))
    }

    override fun getReservationInfo(requestBody: ReservationInfoRequest, listener: ApiResponseListener) {
        api.getReservationInfo(requestBody).enqueue(createCallback(listener))
    }

    override fun getReservationReceipt(requestBody: GetReservationReceiptRequest, listener: ApiResponseListener) {
        api.getReservationReceipt(requestBody).enqueue(createCallback(listener))
    }

    override fun amendCartReservation(requestBody: AmendCartReservationRequest, listener: ApiResponseListener) {
        api.amendCartReservation(requestBody).enqueue(createCallback(listener))
    }

    override fun getUpsellOptions(requestBody: GetUpsellOptionsRequest, listener: ApiResponseListener) {
        api.getUpsellOptions(requestBody).enqueue(createCallback(listener))
    }

    override fun cancelReservationSearch() {
        reservationCall?.cancel()
    }

    override fun getLocationFields(requestBody: GetLocationFieldsRequest, listener: ApiResponseListener) {
        // Same pattern as getMultipleRates: an older location call keeps running once the field is
        // overwritten.
        locationCall = api.getLocationFields(requestBody)
        locationCall?.enqueue(createCallback(listener))
    }

    override fun updateVehicleData(requestBody: UpdateReservationVehicleDataRequest, listener: ApiResponseListener) {
        api.updateVehicleData(requestBody).enqueue(createCallback(listener))
    }

    override fun cancelReservation(requestBody: CancelReservationRequest, listener: ApiResponseListener) {
        api.cancelReservation(requestBody).enqueue(createCallback(listener))
    }

    override fun bindLocationData(requestBody: LocationDataBindRequest, listener: ApiResponseListener) {
        api.bindLocationData(requestBody).enqueue(createCallback(listener))
    }

    override fun changeAutoRenew(requestBody: AutoRenewChangeRequest, listener: ApiResponseListener) {
        api.changeAutoRenew(requestBody).enqueue(createCallback(listener))
    }

    override fun redeemPromoCode(requestBody: RedeemPromoCodeRequest, listener: ApiResponseListener) {
        api.redeemPromoCode(requestBody).enqueue(createCallback(listener))
    }

    override fun getReservationDetails(requestBody: ReservationInfoRequest, listener: ApiResponseListener) {
        api.getReservationDetails(requestBody).enqueue(createCallback(listener))
    }

    override fun cancelLocation() {
        locationCall?.cancel()
    }

    override fun searchReservations(query: Map<String, String>, listener: ApiResponseListener) {
        // The query map is handed to the API unchanged. An overlapping search is not cancelled but
        // simply drops out of reach of cancelReservationSearch.
        reservationCall = api.searchReservations(query)
        reservationCall?.enqueue(createCallback(listener))
    }
}
