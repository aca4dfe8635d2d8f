package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null with no defaults, so callers must always supply both.
 */
data class ConfirmDCPaymentRequest(
        @c_2("GRS_OrderId")
        val grsOrderId: String,

        @c_2("Token")
        val token: String
)
