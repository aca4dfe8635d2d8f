package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so callers can fill in only the fields a given payment uses.
 */
data class PaymentRequest(
    @field:JsonFieldName("amount")
    val amount: Float? = null,
    @field:JsonFieldName("invoiceId")
    val invoiceId: String? = null,
    @field:JsonFieldName("paymentMethodType")
    val paymentMethodType: String? = null,
    @field:JsonFieldName("subscriptionId")
    val subscriptionId: String? = null
)
