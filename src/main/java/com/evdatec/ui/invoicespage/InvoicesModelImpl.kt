package com.evdatec.ui.invoicespage

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.PaymentRequest
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import app.download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.portal.PortalApi

class InvoicesModelImpl(
    private val subscription: SubscriptionDomainModel,
    private val portalApi: PortalApi,
    private val downloadManager: DownloadManager,
) : InvoicesModel(subscription) {

    companion object

    private var detailsFetched: Boolean = false
    private var accountFetched: Boolean = false
    private var selectedInvoice: InvoiceItemViewData? = null

    override fun refresh() {
        // Called on every resume, so both portal requests are sent again each time.
        detailsFetched = false
        accountFetched = false
        fetchZuoraAccount()
        fetchSubscriptionDetails()
    }

    override fun getPermissionStatus(context: Context, invoice: InvoiceItemViewData): Int {
        // on Android 10 we no longer need WRITE_EXTERNAL permission on the app level
        selectedInvoice = invoice

        // From API 29 this reports granted without asking, so the download goes ahead with no
        // runtime request.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun downloadInvoice(context: Context) {
        // Does nothing if getPermissionStatus has not run yet, because no invoice has been
        // selected.
        selectedInvoice?.let {
            CoroutineScope(Dispatchers.Main).launch {
                downloadManager.download(context, it.id, it.invoiceNumber)
            }
        }
    }

    override fun payInvoice(invoice: InvoiceItemViewData, subscription: SubscriptionDomainModel) {
        // Pays the invoice's full amount with method "ELECTRONIC", tied to the given subscription
        // id.
        val request = InvoicePaymentRequest(
            PaymentRequest(
                invoice.amount,
                invoice.id,
                "ELECTRONIC",
                subscription.id
        ))
        // The marker object is empty, so this call returns nothing to the model.
        portalApi.payInvoice(request, object: LegacyServiceMarker {})
    }

    override fun getSubscription(): SubscriptionDomainModel = subscription

    fun fetchZuoraAccount() {
        portalApi.loadParkerInvoices(getSubscription().zuoraAccountId, object : LegacyServiceMarker {})
    }

    fun fetchSubscriptionDetails() {
        portalApi.deleteParkerSession(getSubscription().id, object : LegacyServiceMarker {})
    }
}
