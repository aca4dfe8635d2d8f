package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

/**
 * Every field is nullable, so callers must handle any value being absent. The properties are vars,
 * so an instance can change after it is parsed.
 */
data class CancelAmendPolicyResponse(
    @JsonFieldName("ReservationAmount")
    var reservationAmount: BigDecimal?,
    @JsonFieldName("CancellationFee")
    var cancellationFee: BigDecimal?,
    @JsonFieldName("AmendmentFee")
    var amendmentFee: BigDecimal?,
    @JsonFieldName("CanCancel")
    var canCancel: Boolean?,
    @JsonFieldName("CanAmend")
    var canAmend: Boolean?,
    @JsonFieldName("IsDateCrossed")
    var isDateCrossed: Boolean?,
    @JsonFieldName("ReservationId")
    var reservationId: String?,
    @JsonFieldName("OrderEmailAddress")
    var orderEmailAddress: String?,
    @JsonFieldName("IsRefund")
    var isRefund: Boolean?,
    @JsonFieldName("RefundAmount")
    var refundAmount: BigDecimal?,
    @JsonFieldName("LocationData")
    var locationData: LocationDataResponse?,
    @JsonFieldName("NumberOfVehicles")
    var numberOfVehicles: Int?,
    @JsonFieldName("IsMultipleVehicle")
    var isMultipleVehicle: Boolean?,
) {
    /**
     * Returns null when locationData is absent or carries no currency code.
     */
    fun getCurrencyCode(): String? = locationData?.currencyCode
}
