package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are required non-null strings and are always supplied together.
 */
data class TokenConversionRequest(
    @field:c_2("temporaryToken")
    val temporaryToken: String,

    @field:c_2("accountId")
    val accountId: String
)
