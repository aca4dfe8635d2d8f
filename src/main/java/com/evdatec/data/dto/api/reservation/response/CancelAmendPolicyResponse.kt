/*
 * Holds a reservation's cancellation and amendment terms, read by Gson from JSON keys such as
 * CancellationFee. Every field is nullable and mutable, and the currency is taken from the nested
 * location data.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CancelAmendPolicyResponse(
    @SerializedName("ReservationAmount")
    var reservationAmount: BigDecimal?,
    @SerializedName("CancellationFee")
    var cancellationFee: BigDecimal?,
    @SerializedName("AmendmentFee")
    var amendmentFee: BigDecimal?,
    @SerializedName("CanCancel")
    var canCancel: Boolean?,
    @SerializedName("CanAmend")
    var canAmend: Boolean?,
    @SerializedName("IsDateCrossed")
    var isDateCrossed: Boolean?,
    @SerializedName("ReservationId")
    var reservationId: String?,
    @SerializedName("OrderEmailAddress")
    var orderEmailAddress: String?,
    @SerializedName("IsRefund")
    var isRefund: Boolean?,
    @SerializedName("RefundAmount")
    var refundAmount: BigDecimal?,
    @SerializedName("LocationData")
    var locationData: LocationDataResponse?,
    @SerializedName("NumberOfVehicles")
    var numberOfVehicles: Int?,
    @SerializedName("IsMultipleVehicle")
    var isMultipleVehicle: Boolean?,
) {
    /**
     * Returns null when locationData is null or has no currency code, because none of the
     * reservation's own fields holds a currency, so callers must handle a null code.
     */
    fun getCurrencyCode(): String? = locationData?.currencyCode
}
