/*
 * Declares operations on parker accounts, sessions, invoices and subscriptions, in two call
 * styles. Methods that take a LegacyServiceMarker return void, so no result comes back to the
 * caller directly. Methods that take a Continuation and return Object follow Kotlin's
 * suspending-call convention, which gives the result back through that continuation or the return
 * value.
 */
package app.portal;

import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest;
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest;
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest;
import com.evdatec.data.services.old.base.LegacyServiceMarker;

import kotlin.coroutines.Continuation;

public interface PortalApi {
    void cancelParkerSession(String id, LegacyServiceMarker serviceMarker);

    void deleteParkerSession(String id, LegacyServiceMarker serviceMarker);

    Object fetchParkerAccount(String id, String value, Continuation continuation);

    Object fetchParkerSessions(String id, String value, Continuation continuation);

    void loadParkerInvoices(String id, LegacyServiceMarker serviceMarker);

    void payInvoice(InvoicePaymentRequest invoicePaymentRequest, LegacyServiceMarker serviceMarker);

    Object previewSubscription(SubscriptionPreviewRequest subscriptionPreviewRequest, Continuation continuation);

    Object previewSubscriptionChange(SubscriptionPreviewRequest subscriptionPreviewRequest, Continuation continuation);

    /**
     * This method takes the same request type as the two preview methods above it, plus an id
     * string.
     */
    Object previewSubscriptionForParker(SubscriptionPreviewRequest subscriptionPreviewRequest, String id, Continuation continuation);

    Object updateParker(String id, boolean flag, ParkerUpdateRequest parkerUpdateRequest, Continuation continuation);
}
