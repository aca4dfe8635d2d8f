/*
 * Declares the parker portal operations in two styles. Four take a LegacyServiceMarker and return
 * nothing, and six suspend and wrap their response in an ApiResult. Every suspend call accepts
 * nullable ids or requests, so a caller may pass null through without checking first.
 */
package app.portal

import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest
import com.evdatec.data.dto.api.portalservice.response.SubscriptionPreviewResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.LegacyServiceMarker

/**
 * The parker portal calls: the suspend ones return their result, the others report to their listener.
 */
interface PortalApi {
    fun cancelParkerSession(accountId: String, listener: LegacyServiceMarker)

    fun deleteParkerSession(subscriptionId: String, listener: LegacyServiceMarker)

    suspend fun fetchParkerAccount(accountId: String?, parkerId: String?): ApiResult<SubscriptionShippingResponse>

    /**
     * Sessions come back untyped as List<Any?>, so a caller casts each element and has to allow
     * null entries.
     */
    suspend fun fetchParkerSessions(accountId: String?, parkerId: String?): ApiResult<List<Any?>>

    fun loadParkerInvoices(zuoraAccountId: String, listener: LegacyServiceMarker)

    fun payInvoice(invoicePaymentRequest: InvoicePaymentRequest, listener: LegacyServiceMarker)

    suspend fun previewSubscription(request: SubscriptionPreviewRequest?): ApiResult<SubscriptionPreviewResponse>

    suspend fun previewSubscriptionChange(request: SubscriptionPreviewRequest?): ApiResult<SubscriptionPreviewResponse>

    suspend fun previewSubscriptionForParker(request: SubscriptionPreviewRequest?, parkerId: String?): ApiResult<SubscriptionPreviewResponse>

    /**
     * Unlike the other suspend calls, the result itself is nullable, so a caller handles null as
     * well as a failed ApiResult.
     */
    suspend fun updateParker(parkerId: String?, flag: Boolean, request: ParkerUpdateRequest?): ApiResult<Unit>?
}
