package com.evdatec.data.dto.api.payment.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * successful defaults to false; the token and every card field, including expiry month and year,
 * may be null.
 */
data class TokenConversionResponse(
    @field:c_2("successful") val successful: Boolean = false,
    @field:c_2("token") val token: String?,
    @field:c_2("maskedPan") val maskedPan: String?,
    @field:c_2("expireMM") val expireMonth: Int?,
    @field:c_2("expireYYYY") val expireYear: Int?,
    @field:c_2("creditCardType") val creditCardType: String?
)
