package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All card fields may be null; action, source and type default to fixed constants unless a caller
 * overrides them.
 */
data class CreditCardDataTokenizeRequest(
    @field:c_2("cvv")
    val cvv: String? = null,

    @field:c_2("expiry")
    val expiry: String? = null,

    @field:c_2("account")
    val account: String? = null,

    @field:c_2("action")
    val action: String = "CE",

    @field:c_2("source")
    val source: String = "AndroidSdk",

    @field:c_2("type")
    val type: String = "json"
)
