/*
 * Gson-mapped total count and reservation list, defaulting to 0 and null when absent.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class ReservationsInfoResponse(
        @SerializedName("TotalCount")
        var totalCount: Int = 0,
        @SerializedName("Reservations")
        var reservations: List<ReservationItemResponse>? = null
)
