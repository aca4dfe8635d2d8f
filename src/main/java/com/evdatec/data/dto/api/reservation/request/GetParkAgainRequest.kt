/*
 * Park-again body sending a token, a language code and a customer flow type as strings.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetParkAgainRequest(
  @SerializedName("Token")
  val token: String,
  @SerializedName("ISOLangCode")
  val isoLangCode: String,
  @SerializedName("CustomerFlowType")
  val customerFlowType: String
)
