package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All six fields are non-null strings and must be given at construction.
 */
data class StartParkingSessionInfoRequest(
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
    @c_2("Mode")
    val mode: String
)
