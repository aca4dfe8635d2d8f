package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only zipCode may be omitted; card number, expiry and token are required.
 */
data class CreateCCTokenRequest(
    @field:c_2("CardNumber")
    val cardNumber: String,

    @field:c_2("ZipCode")
    val zipCode: String? = null,

    @field:c_2("CardExpiryMMYY")
    val cardExpiryMMYY: String,

    @field:c_2("Token")
    val token: String
)
