package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three properties are non-null and have no defaults, so every value must be given. Both dates
 * stay unparsed strings.
 */
data class QrCodeDataResponse(
    @c_2("QRCode") var qrCode: String,
    @c_2("CreationDate") var creationDate: String,
    @c_2("ExpirationDate") var expirationDate: String
)
