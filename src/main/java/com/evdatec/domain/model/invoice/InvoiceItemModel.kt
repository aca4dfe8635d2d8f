/*
 * One invoice line: optional period dates, BigDecimal net and tax amounts, and a charge name.
 */
package com.evdatec.domain.model.invoice

import java.math.BigDecimal
import java.util.Date

data class InvoiceItemModel(
    val startDate: Date?,
    val endDate: Date?,
    val amountWithoutTax: BigDecimal,
    val taxAmount: BigDecimal,
    val chargeName: String
)
