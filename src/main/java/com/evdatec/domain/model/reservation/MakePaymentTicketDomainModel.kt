/*
 * Immutable, serializable result of a ticket payment. It holds receipt, billing, time and total
 * fields, most as nullable strings, along with 3-D Secure data and currency details, all set
 * through the constructor.
 */
package com.evdatec.domain.model.reservation

import java.io.Serializable
import java.util.Currency

class MakePaymentTicketDomainModel(
    // payment
    val receiptURL: String?,
    val formOfPaymentId: String?,
    val receiptDate: String?,
    val controlNumber: Int,
    val rPSNumber: String?,
    val serie: String?,
    val ticket: String?,
    val paymentDate: String?,
    val entranceDate: Long,
    val freeExitUntil: String?,
    val totalTime: String?,
    val totalPayment: String?,
    val billingTotal: String?,

    val fare: Int,
    val isHTML3DS: Boolean,
    val html3DSData: String?,
    val grsOrderId: String?,
    val currencySymbol: String?,
    val currencyCode: Currency?,
    val timeZoneIdentifier: String?,
) : Serializable
