/*
 * Gson model for a QR code string plus its creation and expiration dates, kept as unparsed
 * strings.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class QrCodeDataResponse(
    @SerializedName("QRCode") var qrCode: String,
    @SerializedName("CreationDate") var creationDate: String,
    @SerializedName("ExpirationDate") var expirationDate: String
)
