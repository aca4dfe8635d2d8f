/*
 * Sums invoice tax amounts by tax name and reports whether taxes appear as separate lines, which
 * holds only when the configured country is Canada. PriceBreakdownPresenterImpl uses this as its
 * model: isDiscountApplied picks the display style and createPriceItems supplies the per-tax
 * lines.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown

import app.di.AppConfig
import com.evdatec.domain.model.location.Country
import com.evdatec.model.subscription.InvoiceViewData
import java.math.BigDecimal

class PriceBreakdownModelImpl(private val appConfig: AppConfig) : PriceBreakdownPresenter() {

    override fun isDiscountApplied(): Boolean {
        return appConfig.country == Country.CANADA
    }

    /**
     * Always returns five pairs in the order GST, HST, PST, QST, TransLink, with zeros included;
     * names must match exactly and any other name is dropped. Example: GST 0.50 on two invoices
     * plus PST 0.70 gives GST 1.00, PST 0.70 and 0 for the rest.
     */
    override fun createPriceItems(invoices: List<InvoiceViewData>): ArrayList<Pair<String, BigDecimal>> {
        val result = ArrayList<Pair<String, BigDecimal>>()

        var gst = BigDecimal.ZERO
        var hst = BigDecimal.ZERO
        var pst = BigDecimal.ZERO
        var qst = BigDecimal.ZERO
        var transLink = BigDecimal.ZERO

        for (invoice in invoices) {
            if (invoice.taxationItems.isNotEmpty()) {
                for (item in invoice.taxationItems) {
                    when (item.name) {
                        "GST" -> gst = gst.plus(item.taxAmount)
                        "PST" -> pst = pst.plus(item.taxAmount)
                        "HST" -> hst = hst.plus(item.taxAmount)
                        "QST" -> qst = qst.plus(item.taxAmount)
                        "TransLink" -> transLink = transLink.plus(item.taxAmount)
                    }
                }
            }
        }

        result.add(Pair("GST", gst))
        result.add(Pair("HST", hst))
        result.add(Pair("PST", pst))
        result.add(Pair("QST", qst))
        result.add(Pair("TransLink", transLink))

        return result
    }
}
