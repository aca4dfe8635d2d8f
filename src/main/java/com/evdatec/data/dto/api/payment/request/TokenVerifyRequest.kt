/*
 * Holds a temporary token, client id and locale, written by Gson under the annotated JSON keys.
 */
package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName

data class TokenVerifyRequest(
    @field:SerializedName("temporaryToken") val temporaryToken: String,
    @field:SerializedName("clientId") val clientId: String,
    @field:SerializedName("locale") val locale: String
)
