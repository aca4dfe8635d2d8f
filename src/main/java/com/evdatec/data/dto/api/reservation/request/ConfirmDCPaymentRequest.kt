/*
 * Pairs an order id with a token as a non-null request body for Gson.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class ConfirmDCPaymentRequest(
        @SerializedName("GRS_OrderId")
        val grsOrderId: String,

        @SerializedName("Token")
        val token: String
)
