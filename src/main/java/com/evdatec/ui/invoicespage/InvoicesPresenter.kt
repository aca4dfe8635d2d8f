/*
 * Declares the presenter side of the invoices screen. The activity calls the user-action and
 * lifecycle methods, and the model calls showInvoices with mapped rows once both of its fetches
 * finish; PresenterDelegate holds the view and model these act on.
 */
package com.evdatec.ui.invoicespage

import android.content.Context
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import app.mvp.PresenterDelegate

abstract class InvoicesPresenter(view: InvoicesView, model: InvoicesModel) :
    PresenterDelegate<InvoicesView, InvoicesModel>(view, model) {
    abstract fun onBackPressed()

    abstract fun onDownloadInvoiceButtonClicked(context: Context, invoice: InvoiceItemViewData)

    abstract fun onPayButtonClicked(invoice: InvoiceItemViewData)

    abstract fun onConfirmPaymentButtonClicked(
        invoice: InvoiceItemViewData,
        subscription: SubscriptionDomainModel
    )

    abstract fun onStoragePermissionResult(showRationale: Boolean)

    abstract fun loadSubscription()

    abstract fun onResumeScreen()

    abstract fun onPermissionGranted(context: Context)

    abstract fun showInvoices(invoices: List<InvoiceItemViewData>)
}
