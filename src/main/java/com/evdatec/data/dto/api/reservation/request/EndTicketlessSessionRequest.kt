package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nests the session details as one object instead of sending its fields at top level.
 */
data class EndTicketlessSessionRequest(
  @c_2("ParkingSessionInfo")
  val parkingSessionInfo: EndParkingSessionInfoRequest
)
