/*
 * Converts the portal service's invoice responses into InvoiceItemModel items, one per response,
 * keeping the input order.
 */
package com.evdatec.model.mapper

import app.ui.mapping.Mapper
import com.evdatec.data.dto.api.portalservice.response.InvoiceResponse
import com.evdatec.domain.model.invoice.InvoiceItemModel
import java.math.BigDecimal

object PortalServiceDataMapper {

    private val fromInvoiceResponseToInvoiceItemModel = object : Mapper<InvoiceResponse, InvoiceItemModel> {

        // A missing amount becomes BigDecimal.ZERO and a missing charge name an empty string, so
        // these item fields never hold null. The service dates pass through as they are.
        override fun map(from: InvoiceResponse): InvoiceItemModel {
            return InvoiceItemModel(
                from.serviceStartDate, from.serviceEndDate,
                from.amountWithoutTax ?: BigDecimal.ZERO,
                from.taxAmount ?: BigDecimal.ZERO,
                from.chargeName ?: ""
            )
        }
    }


    fun mapInvoiceResponseListToItemList(invoiceItems: List<InvoiceResponse>): MutableList<InvoiceItemModel> {
        val result: MutableList<InvoiceItemModel> = ArrayList(invoiceItems.size)
        for (invoiceResponse in invoiceItems) {
            result.add(fromInvoiceResponseToInvoiceItemModel.map(invoiceResponse))
        }
        return result
    }
}
