/*
 * Body with an optional ReservationId; by default Gson omits the key when it is null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GenerateOrderRequest(
  @SerializedName("ReservationId")
  val reservationId: String? = null
)
