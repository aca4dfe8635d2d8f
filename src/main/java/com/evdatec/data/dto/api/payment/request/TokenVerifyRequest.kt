package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null, so each must be supplied at construction.
 */
data class TokenVerifyRequest(
    @field:c_2("temporaryToken") val temporaryToken: String,
    @field:c_2("clientId") val clientId: String,
    @field:c_2("locale") val locale: String
)
