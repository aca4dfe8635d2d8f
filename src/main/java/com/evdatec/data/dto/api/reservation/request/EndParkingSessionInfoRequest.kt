package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * chargeCard and isAutoClose default to true, so callers must opt out explicitly; mode has no
 * default.
 */
data class EndParkingSessionInfoRequest(
  @c_2("GateId")
  val gateId: String,
  @c_2("ISOLangCode")
  val isoLangCode: String,
  @c_2("AgentId")
  val agentId: String,
  @c_2("AccountId")
  val accountId: String,
  @c_2("LocationId")
  val locationId: String,
  @c_2("ConfirmationNumber")
  val confirmationNumber: String,
  @c_2("ChargeCard")
  val chargeCard: Boolean = true,
  @c_2("AutoClose")
  val isAutoClose: Boolean = true,
  @c_2("Mode")
  val mode: String
)
