package com.evdatec.data.dto.api.payment.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only deviceData must be supplied; encryptionHandler defaults to a fixed value.
 */
data class GPayDataTokenizeRequest(
    @field:c_2("devicedata")
    val deviceData: String,

    @field:c_2("encryptionhandler")
    val encryptionHandler: String = "EC_GOOGLE_PAY"
)
