package com.evdatec.domain.model.payment

import org.threeten.bp.ZonedDateTime as CalendarDate

/**
 * Holds the QR code text and the window in which it stays valid. Serializable, so the Pix screen
 * takes it as an intent extra.
 */
data class PixPurchaseQrCodeDomainModel(
    val qrCode: String,
    val creationDate: CalendarDate,
    val expirationDate: CalendarDate
) : java.io.Serializable
