/*
 * Gson maps one invoice here: total, untaxed and tax amounts, target date, and its InvoiceResponse
 * line items.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Totals are Double, unlike the BigDecimal item amounts.
 */
data class InvoicesResponse(
    @field:SerializedName("amount")
    var amount: Double?,
    @field:SerializedName("amountWithoutTax")
    var amountWithoutTax: Double?,
    @field:SerializedName("taxAmount")
    var taxAmount: Double?,
    @field:SerializedName("targetDate")
    var targetDate: Date?,
    @field:SerializedName("invoiceItems")
    var invoiceItems: List<InvoiceResponse>?
)
