package com.evdatec.domain.model.payment

import org.threeten.bp.ZonedDateTime

/**
 * Holds the QR code text and the window in which it stays valid. Serializable, so the Pix screen
 * takes it as an intent extra.
 */
data class PixPurchaseQrCodeDomainModel(
    val qrCode: String,
    val creationDate: ZonedDateTime,
    val expirationDate: ZonedDateTime
) : java.io.Serializable
