package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the session info as its only field, adding nothing else.
 */
data class StartTicketlessSessionRequest(
    @c_2("ParkingSessionInfo")
    val parkingSessionInfo: StartParkingSessionInfoRequest
)
