/*
 * Carries a payment's amount, invoice, method type and subscription under SerializedName keys;
 * every field defaults to null, so callers set any subset.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
    @field:SerializedName("amount")
    val amount: Float? = null,
    @field:SerializedName("invoiceId")
    val invoiceId: String? = null,
    @field:SerializedName("paymentMethodType")
    val paymentMethodType: String? = null,
    @field:SerializedName("subscriptionId")
    val subscriptionId: String? = null
)
