package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three values are required; the language code is sent as its own field here.
 */
data class GetParkAgainRequest(
  @c_2("Token")
  val token: String,
  @c_2("ISOLangCode")
  val isoLangCode: String,
  @c_2("CustomerFlowType")
  val customerFlowType: String
)
