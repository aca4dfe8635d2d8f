package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

/**
 * Totals are Double, unlike the BigDecimal item amounts, so exact decimal cents are not kept.
 */
data class InvoicesResponse(
    @field:c_2("amount")
    var amount: Double?,
    @field:c_2("amountWithoutTax")
    var amountWithoutTax: Double?,
    @field:c_2("taxAmount")
    var taxAmount: Double?,
    @field:c_2("targetDate")
    var targetDate: Date?,
    @field:c_2("invoiceItems")
    var invoiceItems: List<InvoiceResponse>?
)
