/*
 * Declares one endpoint per reservation operation, and Retrofit builds the implementation. Its
 * methods only create a Call, which sends nothing until it is executed or enqueued; each Call runs
 * at most once, so a retry needs clone(). The request objects are serialized by the converter of
 * the Retrofit instance that creates this interface. The path strings, not the Kotlin method
 * names, decide which backend operation is reached.
 */
package reservation.api.client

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the reservation backend. Like the account API, every operation is a POST to
 * its name relative to the base URL with a JSON body; the events search is a GET with a query map.
 * Replies are read as JsonElement.
 */
interface ReservationApi {
    @Headers("Accept: application/json")
    @POST("GetTicketInfo")
    fun getTicketInfo(@Body requestBody: GetTicketInfoRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("AddToWaitingList")
    fun addToWaitingList(@Body requestBody: AddToWaitingListRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetMostPopularProducts")
    fun getMostPopularProducts(@Body requestBody: GetMostPopularProductsRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("CancelAmendPolicy")
    fun cancelAmendPolicy(@Body requestBody: CancelAmendPolicyRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("EndTicketlessSession")
    fun endTicketlessSession(@Body requestBody: EndTicketlessSessionRequest): Call<JsonElement>

    /**
     * Posts a GetTimeIncrementsRequest, whereas ReservationsApi.getTimeIncrements takes the
     * location id and ISO language code as plain strings, so those strings have to be packed into
     * this request before it is posted here.
     */
    @Headers("Accept: application/json")
    @POST("GetTimeIncrements")
    fun getTimeIncrements(@Body requestBody: GetTimeIncrementsRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetParkingFeeItems")
    fun getParkingFeeItems(@Body requestBody: GetParkingFeeItemsRequest): Call<JsonElement>

    /**
     * Shares WaitingListRequest with leaveWaitingList; only the path tells the two operations
     * apart, so a body built for one can be sent to the other unchanged.
     */
    @Headers("Accept: application/json")
    @POST("GetWaitingList")
    fun getWaitingList(@Body requestBody: WaitingListRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("MakeCreditCardPaymentTicket")
    fun makeCreditCardPaymentTicket(@Body requestBody: MakeCreditCardPaymentTicketRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("LeaveWaitingList")
    fun leaveWaitingList(@Body requestBody: WaitingListRequest): Call<JsonElement>

    /**
     * CreateReservation and ConfirmReservation are separate posts with separate bodies; nothing in
     * this interface ties one call to the other, so their order is kept by the callers.
     */
    @Headers("Accept: application/json")
    @POST("CreateReservation")
    fun createReservation(@Body requestBody: CreateReservationRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("ConfirmReservation")
    fun confirmReservation(@Body requestBody: ConfirmReservationRequest): Call<JsonElement>

    /**
     * The path is GetRates while the body type is RateCriteriaRequest, the same type that
     * ReservationsApi.getMultipleRates takes as a list.
     */
    @Headers("Accept: application/json")
    @POST("GetRates")
    fun getRates(@Body requestBody: RateCriteriaRequest): Call<JsonElement>

    /**
     * Separate from redeemPromoCode below: each has its own path and request type, so one body
     * type cannot be sent to the other endpoint.
     */
    @Headers("Accept: application/json")
    @POST("RedeemPromoCodeForTicket")
    fun redeemPromoCodeForTicket(@Body requestBody: RedeemPromoCodeForTicketRequest): Call<JsonElement>

    /**
     * Takes one GetMultipleRatesRequest, whereas ReservationsApi.getMultipleRates takes a
     * List<RateCriteriaRequest>, so the list has to be wrapped into this request before it is
     * posted here.
     */
    @Headers("Accept: application/json")
    @POST("GetMultipleRates")
    fun getMultipleRates(@Body requestBody: GetMultipleRatesRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetParkAgain")
    fun getParkAgain(@Body requestBody: GetParkAgainRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("StartTicketlessSession")
    fun startTicketlessSession(@Body requestBody: StartTicketlessSessionRequest): Call<JsonElement>

    /**
     * Shares ReservationInfoRequest with getReservationDetails; the same body posted to
     * GetReservationInfo or to GetReservationDetails reaches different operations.
     */
    @Headers("Accept: application/json")
    @POST("GetReservationInfo")
    fun getReservationInfo(@Body requestBody: ReservationInfoRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetReservationReceipt")
    fun getReservationReceipt(@Body requestBody: GetReservationReceiptRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("AmendCartReservation")
    fun amendCartReservation(@Body requestBody: AmendCartReservationRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetUpsellOptions")
    fun getUpsellOptions(@Body requestBody: GetUpsellOptionsRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetLocationFields")
    fun getLocationFields(@Body requestBody: GetLocationFieldsRequest): Call<JsonElement>

    /**
     * The path is UpdateVehicleData, without the Reservation that the request type's name carries;
     * renaming the path string would reach a different backend operation.
     */
    @Headers("Accept: application/json")
    @POST("UpdateVehicleData")
    fun updateVehicleData(@Body requestBody: UpdateReservationVehicleDataRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("CancelReservation")
    fun cancelReservation(@Body requestBody: CancelReservationRequest): Call<JsonElement>

    /**
     * Posted to BindLocationData although the request type is LocationDataBindRequest; the path
     * string, not the type name, must match the backend.
     */
    @Headers("Accept: application/json")
    @POST("BindLocationData")
    fun bindLocationData(@Body requestBody: LocationDataBindRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("ChangeAutoRenew")
    fun changeAutoRenew(@Body requestBody: AutoRenewChangeRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("RedeemPromoCode")
    fun redeemPromoCode(@Body requestBody: RedeemPromoCodeRequest): Call<JsonElement>

    @Headers("Accept: application/json")
    @POST("GetReservationDetails")
    fun getReservationDetails(@Body requestBody: ReservationInfoRequest): Call<JsonElement>

    /**
     * The only GET: every map entry becomes a query parameter, with Retrofit URL-encoding keys and
     * values, so callers pass raw text; the map's iteration order sets the parameter order.
     */
    @Headers("Accept: application/json")
    @GET("GetParkingEvents")
    fun searchReservations(@QueryMap query: Map<String, String>): Call<JsonElement>
}
