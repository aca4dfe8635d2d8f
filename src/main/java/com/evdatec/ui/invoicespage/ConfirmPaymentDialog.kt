/*
 * Builds a two-button alert dialog for one invoice. The message formats invoice details into a
 * string resource. Only the positive button calls onConfirm, passing the same invoice and
 * subscription objects it was built with. The negative button just dismisses.
 */
package com.evdatec.ui.invoicespage

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.evdatec.R
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel

/**
 * Asks to confirm paying one invoice of the subscription; confirming hands both to onConfirm.
 */
class ConfirmPaymentDialog(
    context: Context,
    invoice: InvoiceItemViewData,
    subscription: SubscriptionDomainModel,
    onConfirm: (InvoiceItemViewData, SubscriptionDomainModel) -> Unit
) : AlertDialog(context) {

    init {
        setTitle(R.string.invoices_title)
        // The resource gets two format arguments in this order: the invoice number, then the
        // balance.
        setMessage(context.getString(R.string.invoice_confirm_payment, invoice.invoiceNumber, invoice.balance))
        setButton(BUTTON_POSITIVE, context.getString(R.string.invoice_confirm_payment_button)) { _, _ ->
            onConfirm(invoice, subscription)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    }
}
