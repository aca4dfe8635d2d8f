/*
 * Gson model of the parking-session details sent to start a ticketless session, using the server's
 * capitalized keys.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings, so each value must be supplied when constructing.
 */
data class StartParkingSessionInfoRequest(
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
    @SerializedName("Mode")
    val mode: String
)
