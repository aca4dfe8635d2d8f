/*
 * Gson request body with the fields needed to end a parking session; the JSON keys come from
 * SerializedName, not the Kotlin property names.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * ChargeCard and AutoClose are sent as true unless the caller passes false.
 */
data class EndParkingSessionInfoRequest(
  @SerializedName("GateId")
  val gateId: String,
  @SerializedName("ISOLangCode")
  val isoLangCode: String,
  @SerializedName("AgentId")
  val agentId: String,
  @SerializedName("AccountId")
  val accountId: String,
  @SerializedName("LocationId")
  val locationId: String,
  @SerializedName("ConfirmationNumber")
  val confirmationNumber: String,
  @SerializedName("ChargeCard")
  val chargeCard: Boolean = true,
  @SerializedName("AutoClose")
  val isAutoClose: Boolean = true,
  @SerializedName("Mode")
  val mode: String
)
