/*
 * Maps the subscriptions backend onto Retrofit methods with three result styles. Call<JsonObject>
 * methods give unparsed JSON and run only when executed or enqueued. Suspend methods that return
 * the body type directly throw on a non-2xx status. Suspend methods that return Response leave the
 * status for the caller to check.
 */
package app.subscriptions

import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.response.CarParkProductResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductRatePlansResponse
import com.evdatec.data.dto.api.subscriptions.response.SaveSubscriptionResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionCarParkResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the subscriptions backend (REST, plain JSON), the calls ParkingSubscriptionService
 * makes. The listener calls return the raw JSON object.
 */
interface ParkingSubscriptionApi {
    @GET("locations/{locationId}/terms")
    fun getSubscriptionTerms(@Path("locationId") locationId: String): Call<JsonObject>

    /**
     * Returns the body directly, so an HTTP error comes out as an exception from the suspend call,
     * unlike getProductRatePlans. All four strings are non-null, so each one is sent, even when
     * empty, as in promoCode=.
     */
    @GET("locations/{carParkId}/products")
    suspend fun getCarParkProducts(
        @Path("carParkId") carParkId: String,
        @Query("locale") locale: String,
        @Query("date") date: String,
        @Query("promoCode") promoCode: String,
    ): CarParkProductResponse

    /**
     * The Response wrapper lets a caller read a failed status and its error body without catching
     * an exception.
     */
    @GET("locations/{carParkId}/products/{productCode}/rateplans")
    suspend fun getProductRatePlans(
        @Path("carParkId") carParkId: String,
        @Path("productCode") productCode: String,
        @Query("locale") locale: String,
        @Query("date") date: String,
        @Query("promoCode") promoCode: String,
    ): Response<ProductRatePlansResponse>

    @GET("locations/near")
    suspend fun fetchCarParks(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
    ): SubscriptionCarParkResponse

    /**
     * The four corners go out as separate query parameters, and page picks which part of the
     * results comes back.
     */
    @GET("locations/bounds")
    suspend fun fetchCarParksInBounds(
        @Query("southWestLatitude") southWestLatitude: Double,
        @Query("southWestLongitude") southWestLongitude: Double,
        @Query("northEastLatitude") northEastLatitude: Double,
        @Query("northEastLongitude") northEastLongitude: Double,
        @Query("page") page: Int,
    ): SubscriptionCarParkResponse

    @GET("accounts/{accountId}/subscriptions")
    fun getSubscriptions(@Path("accountId") accountId: String): Call<JsonObject>

    /**
     * A POST with no body: the effective date, termination date and policy all travel as query
     * parameters.
     */
    @POST("subscriptions/{subscriptionId}/cancel")
    fun cancelSubscription(
        @Path("subscriptionId") subscriptionId: String,
        @Query("cancelEffectiveDate") cancelEffectiveDate: String,
        @Query("terminationDate") terminationDate: String,
        @Query("policy") policy: String,
    ): Call<JsonObject>

    /**
     * shippingQuantity is nullable and left out of the URL when null, while locale and
     * shippingChargeId are sent on every call.
     */
    @POST("subscriptions")
    suspend fun saveSubscription(
        @Body request: SaveSubscriptionRequest,
        @Query("locale") locale: String,
        @Query("shippingChargeId") shippingChargeId: String,
        @Query("shippingQuantity") shippingQuantity: Int?,
    ): Response<SaveSubscriptionResponse>
}
