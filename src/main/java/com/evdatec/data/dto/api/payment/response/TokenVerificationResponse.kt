/*
 * Gson model of a token verification reply that pairs the transaction outcome (response code,
 * message, date, time, receipt id) with the card token, masked PAN and address-verification
 * fields.
 */
package com.evdatec.data.dto.api.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Only successful and isTokenValid are Booleans with false defaults. The complete and timedOut
 * flags stay strings, and the cardType key is read into the property named type.
 */
data class TokenVerificationResponse(
    @field:SerializedName("successful") val successful: Boolean = false,
    @field:SerializedName("complete") val complete: String?,
    @field:SerializedName("responseCode") val responseCode: String?,
    @field:SerializedName("responseMessage") val responseMessage: String?,
    @field:SerializedName("transactionDate") val transactionDate: String?,
    @field:SerializedName("transactionTime") val transactionTime: String?,
    @field:SerializedName("timedOut") val timedOut: String?,
    @field:SerializedName("receiptId") val receiptId: String?,
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("maskedPan") val maskedPan: String?,
    @field:SerializedName("cardType") val type: String?,
    @field:SerializedName("avsStreetNumber") val avsStreetNumber: String?,
    @field:SerializedName("avsStreetName") val avsStreetName: String?,
    @field:SerializedName("avsZipcode") val avsZipcode: String?,
    @field:SerializedName("isTokenValid") val isTokenValid: Boolean = false
)
