package app.portal

import android.content.Context
import app.converter.JsonConverterFactory
import app.network2.LogoutInterceptor
import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest
import com.evdatec.data.dto.api.portalservice.response.SubscriptionPreviewResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.AuthApiService
import com.evdatec.data.services.old.base.LegacyServiceMarker
import retrofit2.Retrofit

/**
 * Client of the parker portal. Members are named as their callers use them: the account's QR token
 * comes through cancelParkerSession, a subscription's details through deleteParkerSession, a location's
 * pick-up address and shipping options through fetchParkerAccount and fetchParkerSessions (called with
 * the location id and the locale).
 */
class PortalSubscriptionService(
    context: Context,
    portalEndpoint: String,
    authEndpoint: String,
    logoutInterceptor: LogoutInterceptor,
) : AuthApiService(context, authEndpoint, logoutInterceptor),
    PortalApi {

    private val api: PortalSubscriptionApi

    init {
        configureClient()
        api = Retrofit.Builder()
            .baseUrl(portalEndpoint)
            .addConverterFactory(JsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(PortalSubscriptionApi::class.java)
    }

    override suspend fun fetchParkerAccount(
        accountId: String?,
        parkerId: String?,
    ): ApiResult<SubscriptionShippingResponse> =
        result { api.getPickUpAddress(accountId.orEmpty(), parkerId) }

    /** The account's QR token: {"token": ...} (HashTokenResponse). */
    override fun cancelParkerSession(
        accountId: String,
        listener: LegacyServiceMarker,
    ) = api.getQrCode(accountId).enqueue(createCallback(listener))

    /** The subscription's details (SubscriptionResponse). */
    override fun deleteParkerSession(
        subscriptionId: String,
        listener: LegacyServiceMarker,
    ) = api.getSubscriptionDetails(subscriptionId).enqueue(createCallback(listener))

    /**
     * Without network this throws NoNetworkException, which the caller reads.
     */
    override suspend fun updateParker(
        parkerId: String?,
        flag: Boolean,
        request: ParkerUpdateRequest?,
    ): ApiResult<Unit> =
        api.updateParker(parkerId, flag, request).let { if (it.isSuccessful) ApiResult.SuccessResult(Unit) else error(it) }

    /** The location's shipping options (SubscriptionShippingOptionResponse). */
    override suspend fun fetchParkerSessions(
        accountId: String?,
        parkerId: String?,
    ): ApiResult<List<Any?>> =
        result { api.getShippingOptions(accountId.orEmpty(), parkerId) }

    override suspend fun previewSubscription(
        request: SubscriptionPreviewRequest?,
    ): ApiResult<SubscriptionPreviewResponse> =
        result { api.previewSubscription(request, null) }

    override fun payInvoice(
        invoicePaymentRequest: InvoicePaymentRequest,
        listener: LegacyServiceMarker,
    ) = api.payInvoice(invoicePaymentRequest).enqueue(createCallback(listener))

    /** The Zuora account's balance and invoices: {"balance": ..., "invoices": [InvoiceResponse]}. */
    override fun loadParkerInvoices(
        zuoraAccountId: String,
        listener: LegacyServiceMarker,
    ) = api.getInvoices(zuoraAccountId).enqueue(createCallback(listener))

    override suspend fun previewSubscriptionChange(
        request: SubscriptionPreviewRequest?,
    ): ApiResult<SubscriptionPreviewResponse> =
        result { api.previewSubscription(request, null) }

    /** The second value is the date the next period is priced from. */
    override suspend fun previewSubscriptionForParker(
        request: SubscriptionPreviewRequest?,
        parkerId: String?,
    ): ApiResult<SubscriptionPreviewResponse> =
        result { api.previewSubscription(request, parkerId) }
}
