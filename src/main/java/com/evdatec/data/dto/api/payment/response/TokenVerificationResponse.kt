package com.evdatec.data.dto.api.payment.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * successful and isTokenValid are separate flags that both default to false. complete and timedOut
 * are held as strings rather than booleans, and every other field may be null.
 */
data class TokenVerificationResponse(
    @field:c_2("successful") val successful: Boolean = false,
    @field:c_2("complete") val complete: String?,
    @field:c_2("responseCode") val responseCode: String?,
    @field:c_2("responseMessage") val responseMessage: String?,
    @field:c_2("transactionDate") val transactionDate: String?,
    @field:c_2("transactionTime") val transactionTime: String?,
    @field:c_2("timedOut") val timedOut: String?,
    @field:c_2("receiptId") val receiptId: String?,
    @field:c_2("token") val token: String?,
    @field:c_2("maskedPan") val maskedPan: String?,
    @field:c_2("cardType") val type: String?,
    @field:c_2("avsStreetNumber") val avsStreetNumber: String?,
    @field:c_2("avsStreetName") val avsStreetName: String?,
    @field:c_2("avsZipcode") val avsZipcode: String?,
    @field:c_2("isTokenValid") val isTokenValid: Boolean = false
)
