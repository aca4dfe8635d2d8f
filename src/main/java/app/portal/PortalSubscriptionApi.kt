/*
 * Describes portal endpoints as Retrofit methods. Retrofit turns each into an HTTP request on the
 * base URL it was built with, filling each {name} path segment from @Path and appending @Query
 * values. Call methods run only when executed or enqueued. Every suspend method here returns
 * Response, so a non-2xx status arrives as a value whose isSuccessful is false rather than as an
 * exception.
 */
package app.portal

import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest
import com.evdatec.data.dto.api.portalservice.response.ParkerUpdateResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionPreviewResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingOptionResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the parker portal (REST, plain JSON), the calls PortalSubscriptionService makes.
 * The listener calls return the raw JSON object.
 */
interface PortalSubscriptionApi {
    @GET("accounts/{accountId}/qrcode")
    fun getQrCode(@Path("accountId") accountId: String): Call<JsonObject>

    @GET("subscriptions/{subscriptionId}")
    fun getSubscriptionDetails(@Path("subscriptionId") subscriptionId: String): Call<JsonObject>

    /**
     * Retrofit skips null query values, so a null locale leaves the locale parameter out of the
     * URL; getShippingOptions and previewSubscription's startDate behave the same way.
     */
    @GET("locations/{locationId}/pickup")
    suspend fun getPickUpAddress(
        @Path("locationId") locationId: String,
        @Query("locale") locale: String?,
    ): Response<SubscriptionShippingResponse>

    @GET("locations/{locationId}/shipping")
    suspend fun getShippingOptions(
        @Path("locationId") locationId: String,
        @Query("locale") locale: String?,
    ): Response<List<SubscriptionShippingOptionResponse>>

    /**
     * The path is filled from zuoraAccountId, so the invoice list is looked up by that id.
     */
    @GET("accounts/{zuoraAccountId}/invoices")
    fun getInvoices(@Path("zuoraAccountId") zuoraAccountId: String): Call<JsonObject>

    @POST("invoices/payments")
    fun payInvoice(@Body request: InvoicePaymentRequest): Call<JsonObject>

    /** The preview of a new subscription; startDate, when given, is the date the next period is priced from. */
    @POST("subscriptions/preview")
    suspend fun previewSubscription(
        @Body request: SubscriptionPreviewRequest?,
        @Query("startDate") startDate: String?,
    ): Response<SubscriptionPreviewResponse>

    /**
     * selfService is sent on every call, as true or false. Retrofit refuses a null path value when
     * it builds the request, so subscriptionId, though typed nullable, has to be set.
     */
    @PUT("subscriptions/{subscriptionId}/parkers")
    suspend fun updateParker(
        @Path("subscriptionId") subscriptionId: String?,
        @Query("selfService") selfService: Boolean,
        @Body request: ParkerUpdateRequest?,
    ): Response<ParkerUpdateResponse>
}
