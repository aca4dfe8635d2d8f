package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same shape as VehicleFieldMap plus a code; VehicleFields uses it for vehicleId.
 */
data class VehicleFieldMapWithCode(
    @field:JsonFieldName("code")
    val code: String? = null,
    @field:JsonFieldName("inactive")
    val inactive: Boolean = false,
    @field:JsonFieldName("value")
    val value: String? = null
)
