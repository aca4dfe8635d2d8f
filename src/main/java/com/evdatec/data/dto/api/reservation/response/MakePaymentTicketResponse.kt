package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.Currency

/**
 * Fields bind by the exact JSON names in the annotations. Keys such as "PaymetDate" and
 * "Freeexituntil" must keep those spellings even where the property names differ. CurrencyCode is
 * typed as java.util.Currency here, while the rate responses keep it as a String.
 */
class MakePaymentTicketResponse(

    @JsonFieldName("ReceiptURL")
    val receiptURL: String?,
    @JsonFieldName("FormOfPaymentId")
    val formOfPaymentId: String?,
    @JsonFieldName("ReceiptDate")
    val receiptDate: String?,
    @JsonFieldName("ControlNumber")
    val controlNumber: Int,
    @JsonFieldName("RPSNumber")
    val RPSNumber: String?,
    @JsonFieldName("Serie")
    val serie: String?,
    @JsonFieldName("Ticket")
    val ticket: String?,
    @JsonFieldName("PaymetDate")
    val paymentDate: String?,
    @JsonFieldName("EntranceDate")
    val entranceDate: Long,
    @JsonFieldName("Freeexituntil")
    val freeExitUntil: String?,
    @JsonFieldName("TotalTime")
    val totalTime: String?,
    @JsonFieldName("TotalPayment")
    val totalPayment: String?,
    @JsonFieldName("BillingTotal")
    val billingTotal: String?,
    @JsonFieldName("Fare")
    val fare: Int,
    @JsonFieldName("IsHTML3DS")
    val IsHTML3DS: Boolean,
    @JsonFieldName("HTML3DSData")
    val HTML3DSData: String?,
    @JsonFieldName("GRS_OrderId")
    val grsOrderId: String?,

    @JsonFieldName("CurrencySymbol")
    val currencySymbol: String?,
    @JsonFieldName("CurrencyCode")
    val currencyCode: Currency?,
    @JsonFieldName("TimeZoneIdentifier")
    val timeZoneIdentifier: String?,
)
