/*
 * Holds the result of paying for a ticket: receipt and fiscal numbers, entry and payment times,
 * totals, currency and time zone, plus 3-D Secure HTML when IsHTML3DS is set.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import java.util.Currency

/**
 * Gson fills these read-only properties by key. When a key is absent, the Int, Long and Boolean
 * fields stay zero or false. Gson's built-in adapter turns the CurrencyCode string into a
 * java.util.Currency.
 */
class MakePaymentTicketResponse(

    @SerializedName("ReceiptURL")
    val receiptURL: String?,
    @SerializedName("FormOfPaymentId")
    val formOfPaymentId: String?,
    @SerializedName("ReceiptDate")
    val receiptDate: String?,
    @SerializedName("ControlNumber")
    val controlNumber: Int,
    @SerializedName("RPSNumber")
    val RPSNumber: String?,
    @SerializedName("Serie")
    val serie: String?,
    @SerializedName("Ticket")
    val ticket: String?,
    @SerializedName("PaymetDate")
    val paymentDate: String?,
    @SerializedName("EntranceDate")
    val entranceDate: Long,
    @SerializedName("Freeexituntil")
    val freeExitUntil: String?,
    @SerializedName("TotalTime")
    val totalTime: String?,
    @SerializedName("TotalPayment")
    val totalPayment: String?,
    @SerializedName("BillingTotal")
    val billingTotal: String?,
    @SerializedName("Fare")
    val fare: Int,
    @SerializedName("IsHTML3DS")
    val IsHTML3DS: Boolean,
    @SerializedName("HTML3DSData")
    val HTML3DSData: String?,
    @SerializedName("GRS_OrderId")
    val grsOrderId: String?,

    @SerializedName("CurrencySymbol")
    val currencySymbol: String?,
    @SerializedName("CurrencyCode")
    val currencyCode: Currency?,
    @SerializedName("TimeZoneIdentifier")
    val timeZoneIdentifier: String?,
)
