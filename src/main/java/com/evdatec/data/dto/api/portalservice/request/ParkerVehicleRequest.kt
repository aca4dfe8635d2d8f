package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to active with no vehicles; fieldList stays null rather than empty.
 */
data class ParkerVehicleRequest(
    @c_2("inactive")
    val inactive: Boolean = false,
    @c_2("fieldList")
    val fieldList: List<VehicleRequest>? = null,
)
