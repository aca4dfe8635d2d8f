/*
 * A Gson body carrying Google Pay device data, with the encryption handler defaulting to
 * EC_GOOGLE_PAY.
 */
package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName

data class GPayDataTokenizeRequest(
    @field:SerializedName("devicedata")
    val deviceData: String,

    @field:SerializedName("encryptionhandler")
    val encryptionHandler: String = "EC_GOOGLE_PAY"
)
