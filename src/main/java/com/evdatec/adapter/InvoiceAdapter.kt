/*
 * Shows invoices in a RecyclerView, one item_invoice row per invoice. Each bind reads the invoice
 * at the row position and fills in the number, the amount and a reformatted due date. It then uses
 * the balance and the payment flags to choose which of the paid and download icons and the pay
 * button appear. Clicks go to the two constructor callbacks, and assigning invoices redraws the
 * whole list.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.core.extensions.setVisible
import com.evdatec.designsystem.view.button.SecondaryButton
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import app.util.DateUtils

class InvoiceAdapter(
    private val onPayButtonClicked: (InvoiceItemViewData) -> Unit,
    private val onDownloadInvoiceButtonClicked: (context: Context, invoice: InvoiceItemViewData) -> Unit
): RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {

    /**
     * Every assignment replaces the list and redraws all rows through notifyDataSetChanged, with
     * no per-item diff.
     */
    var invoices: List<InvoiceItemViewData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = invoices.size

    class InvoiceViewHolder(ui: View) :
        RecyclerView.ViewHolder(ui)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false)
        return InvoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        bindInvoice(holder, position)
    }

    /**
     * Runs the field binders in a fixed order for the invoice at position. Listeners are set again
     * on every bind, so a recycled row never keeps callbacks for an earlier invoice.
     */
    private fun bindInvoice(holder: InvoiceViewHolder, position: Int) = with(holder.itemView) {
        val item = invoices[position]
        bindInvoiceNumber(item, holder)
        bindAmount(item, holder)
        bindDueDate(item, holder)
        bindVisibility(item, holder)
        bindClickListeners(item, holder)
    }

    private fun bindInvoiceNumber(item: InvoiceItemViewData, holder: InvoiceViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.tvInvoiceNumber).text =
            item.invoiceNumber
    }

    private fun bindAmount(item: InvoiceItemViewData, holder: InvoiceViewHolder) =
        with(holder.itemView) {
            findViewById<TextView>(R.id.tvAmount).text =
                context.getString(R.string.currency_formatted_label, item.amount)
        }

    private fun bindDueDate(item: InvoiceItemViewData, holder: InvoiceViewHolder) =
        with(holder.itemView) {
            // Reorders the due date from yyyy-MM-dd to dd/MM/yyyy, so a year-first value is shown
            // day first; parsing is left to DateUtils.
            findViewById<TextView>(R.id.tvDueDate).text =
                DateUtils.convertDatePattern(
                    dateString = item.dueDate,
                    fromPattern = "yyyy-MM-dd",
                    toPattern = "dd/MM/yyyy",
                    context = context
                )
        }

    private fun bindVisibility(item: InvoiceItemViewData, holder: InvoiceViewHolder) =
        with(holder.itemView) {
            // An invoice counts as paid when its balance, converted with toFloat, is zero or
            // below. For example, balance 0 shows the paid and download icons, and balance 12.5
            // hides both.
            val isPaidInvoice = item.balance.toFloat() <= 0

            findViewById<View>(R.id.ivPaid).setVisible(isPaidInvoice)
            findViewById<View>(R.id.ivDownload).setVisible(isPaidInvoice)

            val isPayable = isPayable(item)

            // for due invoices show pay button
            findViewById<SecondaryButton>(R.id.btnPay).setVisible(isPayable)
        }

    /**
     * Payable needs a positive balance, a subscription that is not canceled and payment being
     * available. A row with balance 12.5 but a canceled subscription shows neither the paid icons
     * nor the pay button.
     */
    private fun isPayable(item: InvoiceItemViewData) =
        !(item.balance.toFloat() <= 0f) &&
                !item.isSubscriptionCanceled &&
                item.isPaymentAvailable

    private fun bindClickListeners(item: InvoiceItemViewData, holder: InvoiceViewHolder) =
        with(holder.itemView) {
            // The pay icon and the invoice number both go to the download callback with the row's
            // context; only btnPay calls the pay callback.
            findViewById<ImageView>(R.id.ivPay).setOnClickListener { onPayClick(this, item, it) }
            findViewById<TextView>(R.id.tvInvoiceNumber)
                .setOnClickListener { onDownloadClick(this, item, it) }
            findViewById<SecondaryButton>(R.id.btnPay)
                .setOnButtonClickListener { onPayButtonClicked(item) }
        }

    private fun onPayClick(view: View, item: InvoiceItemViewData, clicked: View) {
        onDownloadInvoiceButtonClicked(view.context, item)
    }

    private fun onDownloadClick(view: View, item: InvoiceItemViewData, clicked: View) {
        onDownloadInvoiceButtonClicked(view.context, item)
    }
}
