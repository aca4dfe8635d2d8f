/*
 * Relays view events to the model and model results to the view. Each view call goes through
 * view?.run and is skipped when no view is attached, while the model calls still run. The loading
 * layer goes on when a refresh or payment starts and comes off only in showInvoices. A download
 * checks permission first; without it, the view is asked through showEmptyState, which comes back
 * to onStoragePermissionResult.
 */
package com.evdatec.ui.invoicespage

import android.content.Context
import android.content.pm.PackageManager
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel

class InvoicesPresenterImpl(view: InvoicesView, model: InvoicesModel) :
    InvoicesPresenter(view, model) {
    companion object {
        private val TAG: String = InvoicesPresenterImpl::class.java.simpleName

        /**
         * Passed to initPresenter in setupViews together with the activity's own TAG.
         */
        fun getTag() : String {
          return TAG
        }
    }

    override fun onBackPressed() {
        view?.run {
            goBack()
        }
    }

    override fun onPayButtonClicked(invoice: InvoiceItemViewData) {
        view?.run {
            showInvoice(invoice, model.getSubscription())
        }
    }

    override fun onConfirmPaymentButtonClicked(
        invoice: InvoiceItemViewData,
        subscription: SubscriptionDomainModel
    ) {
        view?.run {
            setLoading(true)
        }
        model.payInvoice(invoice, subscription)
    }

    override fun loadSubscription() {
        view?.run {
            showSubscription(model.getSubscription())
        }
    }

    override fun onResumeScreen() {
        view?.run {
            setLoading(true)
        }

        model.refresh()
    }

    override fun onStoragePermissionResult(showRationale: Boolean) {
       view?.run {
           // When a rationale is due, hideLoading makes the activity show its explaining dialog
           // first.
           if (showRationale) {
               hideLoading()
           } else {
               requestPermission()
           }
       }
    }

    override fun showInvoices(invoices: List<InvoiceItemViewData>) {
        view?.run {
            showInvoices(invoices)
            setLoading(false)
        }
    }

    override fun onPermissionGranted(context: Context) {
        model.downloadInvoice(context)
    }

    override fun onDownloadInvoiceButtonClicked(context: Context, invoice: InvoiceItemViewData) {
        // This call also stores the invoice in the model, which downloadInvoice and a later
        // onPermissionGranted both rely on.
        val permissionStatus = model.getPermissionStatus(context, invoice)

        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            model.downloadInvoice(context)
        } else {
            view?.run {
                showEmptyState()
            }
        }
    }
}
