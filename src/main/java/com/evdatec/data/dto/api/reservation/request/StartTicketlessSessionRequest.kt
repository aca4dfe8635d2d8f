/*
 * Wraps a StartParkingSessionInfoRequest under the single JSON key "ParkingSessionInfo".
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class StartTicketlessSessionRequest(
    @SerializedName("ParkingSessionInfo")
    val parkingSessionInfo: StartParkingSessionInfoRequest
)
