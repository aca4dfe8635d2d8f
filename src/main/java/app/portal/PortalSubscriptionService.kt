package app.portal

import android.content.Context
import app.network2.LogoutInterceptor
import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest
import com.evdatec.data.dto.api.portalservice.response.SubscriptionPreviewResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.AuthApiService
import com.evdatec.data.services.old.base.LegacyServiceMarker

/**
 * No method makes a request; the suspend methods answer at once with a success wrapping an empty
 * value, whatever ids or request are passed, null included.
 */
class PortalSubscriptionService(
    context: Context,
    authEndpoint: String,
    logoutInterceptor: LogoutInterceptor,
) : AuthApiService(context, authEndpoint, logoutInterceptor),
    PortalApi {

    override suspend fun fetchParkerAccount(
        accountId: String?,
        parkerId: String?,
    ): ApiResult<SubscriptionShippingResponse> =
        ApiResult.SuccessResult(SubscriptionShippingResponse.empty())

    /**
     * The listener is never called, here or in the other listener-taking methods, so a caller
     * waiting on it gets no callback.
     */
    override fun cancelParkerSession(
        accountId: String,
        listener: LegacyServiceMarker,
    ) = Unit

    override fun deleteParkerSession(
        subscriptionId: String,
        listener: LegacyServiceMarker,
    ) = Unit

    /**
     * Returns null rather than an ApiResult, so callers must handle a missing result apart from
     * success or failure.
     */
    override suspend fun updateParker(
        parkerId: String?,
        flag: Boolean,
        request: ParkerUpdateRequest?,
    ): ApiResult<Unit>? = null

    override suspend fun fetchParkerSessions(
        accountId: String?,
        parkerId: String?,
    ): ApiResult<List<Any?>> =
        ApiResult.SuccessResult(emptyList())

    override suspend fun previewSubscription(
        request: SubscriptionPreviewRequest?,
    ): ApiResult<SubscriptionPreviewResponse> =
        ApiResult.SuccessResult(SubscriptionPreviewResponse.empty())

    override fun payInvoice(
        invoicePaymentRequest: InvoicePaymentRequest,
        listener: LegacyServiceMarker,
    ) = Unit

    override fun loadParkerInvoices(
        zuoraAccountId: String,
        listener: LegacyServiceMarker,
    ) = Unit

    override suspend fun previewSubscriptionChange(
        request: SubscriptionPreviewRequest?,
    ): ApiResult<SubscriptionPreviewResponse> =
        ApiResult.SuccessResult(SubscriptionPreviewResponse.empty())

    override suspend fun previewSubscriptionForParker(
        request: SubscriptionPreviewRequest?,
        parkerId: String?,
    ): ApiResult<SubscriptionPreviewResponse> =
        ApiResult.SuccessResult(SubscriptionPreviewResponse.empty())
}
