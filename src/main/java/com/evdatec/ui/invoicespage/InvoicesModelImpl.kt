/*
 * Fetches one subscription's invoices and details through two independent portal calls and merges
 * them into row data for the presenter. refresh clears both fetched flags and starts both calls.
 * Each callback stores its result, or an empty list or null on failure, sets its flag and calls
 * showInvoicesWhenFetched. That method passes the list on only once both flags are set.
 * getPermissionStatus records the invoice that downloadInvoice later reads, so it has to be called
 * first.
 */
package com.evdatec.ui.invoicespage

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.account.mapping.SubscriptionMapper
import com.evdatec.data.dto.api.portalservice.request.InvoicePaymentRequest
import com.evdatec.data.dto.api.portalservice.request.PaymentRequest
import com.evdatec.data.dto.api.subscriptions.response.InvoiceResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionResponse
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import app.download.DownloadManager
import com.google.gson.Gson
import com.google.gson.JsonObject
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
    /**
     * Stays null until getPermissionStatus runs; while it is null, downloadInvoice does nothing.
     */
    private var selectedInvoice: InvoiceItemViewData? = null
    /**
     * Null when the details call failed.
     */
    private var details: SubscriptionDomainModel? = null
    private var invoices: List<InvoiceResponse> = emptyList()

    /**
     * Each reply, or its failure, counts as fetched; the invoices are shown once both are in.
     */
    private fun showInvoicesWhenFetched() {
        // If the invoices reply comes first, accountFetched is true but detailsFetched is false,
        // so this returns; the details reply then makes the call that shows the list.
        if (!detailsFetched || !accountFetched) return
        (view as InvoicesPresenter?)?.showInvoices(invoices.map {
            // A row is marked cancelled only when the state is "CANCELLED", and payable only when
            // the payment method allows it; with null details both are false.
            InvoiceItemViewData(it.id, it.amount, it.balance, it.status, it.dueDate, it.invoiceNumber,
                details?.state == "CANCELLED", details?.paymentMethod?.isPaymentAvailable() == true)
        })
    }

    private val accountCallback = object : LegacyServiceMarker {
        // Only the "invoices" member of the reply is parsed, as an array of InvoiceResponse.
        override fun onResponse(response: JsonObject) = onAccountFetched(
            Gson().fromJson(response.get("invoices"), Array<InvoiceResponse>::class.java).toList())

        // A failure still counts as fetched, so the list shows up empty instead of the loading
        // layer staying up.
        override fun onFailure() = onAccountFetched(emptyList())
    }

    private fun onAccountFetched(invoices: List<InvoiceResponse>) {
        this.invoices = invoices
        accountFetched = true
        showInvoicesWhenFetched()
    }

    private val detailsCallback = object : LegacyServiceMarker {
        override fun onResponse(response: JsonObject) = onDetailsFetched(
            SubscriptionMapper.subscriptionMapper.map(Gson().fromJson(response, SubscriptionResponse::class.java)))

        override fun onFailure() = onDetailsFetched(null)
    }

    private fun onDetailsFetched(details: SubscriptionDomainModel?) {
        this.details = details
        detailsFetched = true
        showInvoicesWhenFetched()
    }

    /**
     * A paid invoice refreshes the list; a refused payment shows the list as it was.
     */
    private val paymentCallback = object : LegacyServiceMarker {
        override fun onResponse(response: JsonObject) = refresh()

        override fun onFailure() = showInvoicesWhenFetched()
    }

    override fun refresh() {
        // Both flags are cleared before the calls start, so the list is shown only after both new
        // replies arrive.
        detailsFetched = false
        accountFetched = false
        fetchZuoraAccount()
        fetchSubscriptionDetails()
    }

    override fun getPermissionStatus(context: Context, invoice: InvoiceItemViewData): Int {
        // on Android 10 we no longer need WRITE_EXTERNAL permission on the app level
        selectedInvoice = invoice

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
        selectedInvoice?.let {
            // Downloads the selected invoice by id and invoice number in a coroutine on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                downloadManager.download(context, it.id, it.invoiceNumber)
            }
        }
    }

    override fun payInvoice(invoice: InvoiceItemViewData, subscription: SubscriptionDomainModel) {
        // The request pays the invoice's amount, with the fixed type "ELECTRONIC", against the
        // given subscription id; the answer arrives in paymentCallback.
        val request = InvoicePaymentRequest(
            PaymentRequest(
                invoice.amount,
                invoice.id,
                "ELECTRONIC",
                subscription.id
        ))
        portalApi.payInvoice(request, paymentCallback)
    }

    override fun getSubscription(): SubscriptionDomainModel = subscription

    fun fetchZuoraAccount() {
        // Results go to accountCallback, which sets accountFetched.
        portalApi.loadParkerInvoices(getSubscription().zuoraAccountId, accountCallback)
    }

    fun fetchSubscriptionDetails() {
        // Keyed by the subscription id; the reply goes to detailsCallback, which maps it from
        // SubscriptionResponse.
        portalApi.deleteParkerSession(getSubscription().id, detailsCallback)
    }
}
