/*
 * A Gson body that pairs a temporary token with an account id, and both are required.
 */
package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName

data class TokenConversionRequest(
    @field:SerializedName("temporaryToken")
    val temporaryToken: String,

    @field:SerializedName("accountId")
    val accountId: String
)
