/*
 * A tokenize request whose card fields are all optional. Action, source and type default to fixed
 * strings, so a caller need pass only cvv, expiry and account.
 */
package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName

data class CreditCardDataTokenizeRequest(
    @field:SerializedName("cvv")
    val cvv: String? = null,

    @field:SerializedName("expiry")
    val expiry: String? = null,

    @field:SerializedName("account")
    val account: String? = null,

    @field:SerializedName("action")
    val action: String = "CE",

    @field:SerializedName("source")
    val source: String = "AndroidSdk",

    @field:SerializedName("type")
    val type: String = "json"
)
