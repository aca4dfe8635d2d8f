/*
 * Gson model of a token conversion reply: a success flag plus the resulting token and card
 * details.
 */
package com.evdatec.data.dto.api.payment.response

import com.google.gson.annotations.SerializedName

/**
 * The expireMM and expireYYYY keys are read as integers into expireMonth and expireYear, for
 * example 7 and 2030.
 */
data class TokenConversionResponse(
    @field:SerializedName("successful") val successful: Boolean = false,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("maskedPan") val maskedPan: String?,
    @field:SerializedName("expireMM") val expireMonth: Int?,
    @field:SerializedName("expireYYYY") val expireYear: Int?,
    @field:SerializedName("creditCardType") val creditCardType: String?
)
