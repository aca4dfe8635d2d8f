package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * reservationId defaults to null, so GenerateOrderRequest() builds a request without any
 * reservation id.
 */
data class GenerateOrderRequest(
  @c_2("ReservationId")
  val reservationId: String? = null
)
