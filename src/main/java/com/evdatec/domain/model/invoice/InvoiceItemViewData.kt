/*
 * Display-ready invoice summary: a Float amount, text fields, and subscription-cancelled and
 * payment-available flags.
 */
package com.evdatec.domain.model.invoice

data class InvoiceItemViewData(
    val id: String,
    val amount: Float,
    val balance: String,
    val status: String,
    val dueDate: String,
    val invoiceNumber: String,
    val isSubscriptionCanceled: Boolean,
    val isPaymentAvailable: Boolean
)
