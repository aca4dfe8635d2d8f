/*
 * Nests the end-session fields under a ParkingSessionInfo key in JSON.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class EndTicketlessSessionRequest(
  @SerializedName("ParkingSessionInfo")
  val parkingSessionInfo: EndParkingSessionInfoRequest
)
