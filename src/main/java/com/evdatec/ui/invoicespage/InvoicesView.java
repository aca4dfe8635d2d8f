/*
 * Calls a presenter makes on the invoices screen: one invoice with the current subscription, the
 * subscription alone, an invoice list, an empty state, a permission request and loading.
 */
package com.evdatec.ui.invoicespage;

import com.evdatec.domain.model.invoice.InvoiceItemViewData;
import com.evdatec.domain.model.subscription.SubscriptionDomainModel;

import app.mvp.ViewCallbacks;

import java.util.List;

public interface InvoicesView extends ViewCallbacks {

    /**
     * Loading can be set either way here, or hidden through the separate hideLoading call.
     */
    void setLoading(boolean isLoading);
    void showInvoice(InvoiceItemViewData invoice, SubscriptionDomainModel currentSubscription);
    void showSubscription(SubscriptionDomainModel currentSubscription);
    void showEmptyState();
    void requestPermission();
    void hideLoading();
    void showInvoices(List<InvoiceItemViewData> invoices);
}
