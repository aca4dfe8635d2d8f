/*
 * A Gson body for creating a card token. Card number, MMYY expiry and token are required, and only
 * ZipCode may be null, which Gson leaves out by default.
 */
package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName

data class CreateCCTokenRequest(
    @field:SerializedName("CardNumber")
    val cardNumber: String,

    @field:SerializedName("ZipCode")
    val zipCode: String? = null,

    @field:SerializedName("CardExpiryMMYY")
    val cardExpiryMMYY: String,

    @field:SerializedName("Token")
    val token: String
)
