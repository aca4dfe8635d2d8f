/*
 * Holds one invoice; amount is a Float, while balance and dueDate are strings.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class InvoiceResponse(
    val id: String,
    val amount: Float,
    val balance: String,
    val status: String,
    val dueDate: String,
    val invoiceNumber: String
)
