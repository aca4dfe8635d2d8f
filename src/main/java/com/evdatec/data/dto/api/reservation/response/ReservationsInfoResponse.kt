package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * totalCount is read separately, so it need not equal reservations' size, which may be null.
 */
data class ReservationsInfoResponse(
        @JsonFieldName("TotalCount")
        var totalCount: Int = 0,
        @JsonFieldName("Reservations")
        var reservations: List<ReservationItemResponse>? = null
)
