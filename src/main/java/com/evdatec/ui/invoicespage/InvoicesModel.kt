/*
 * Declares what the presenter needs from the invoices data layer: a permission check for a chosen
 * invoice, its download, payment, a refetch, and the subscription the screen was opened with.
 */
package com.evdatec.ui.invoicespage

import android.content.Context
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import app.mvp.AccountAddCreditCardContract
import app.mvp.Presenter

abstract class InvoicesModel(private val subscriptionData: SubscriptionDomainModel) : Presenter<AccountAddCreditCardContract>() {
    abstract fun downloadInvoice(context: Context)

    abstract fun getPermissionStatus(context: Context, invoice: InvoiceItemViewData): Int

    abstract fun payInvoice(invoice: InvoiceItemViewData, subscription: SubscriptionDomainModel)

    abstract fun refresh()

    abstract fun getSubscription(): SubscriptionDomainModel
}
