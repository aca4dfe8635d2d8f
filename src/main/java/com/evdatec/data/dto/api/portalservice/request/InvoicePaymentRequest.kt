/*
 * Wraps one PaymentRequest under the JSON key "paymentRequest" for Gson serialization.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

const val DEFAULT_PAYMENT_TYPE = "ELECTRONIC"

data class InvoicePaymentRequest(
    @SerializedName("paymentRequest")
    val paymentRequest: PaymentRequest,
)
