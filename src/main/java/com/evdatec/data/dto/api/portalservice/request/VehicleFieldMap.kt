package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * inactive defaults to false, so a newly built entry counts as active.
 */
data class VehicleFieldMap(
    @field:JsonFieldName("inactive")
    val inactive: Boolean = false,
    @field:JsonFieldName("value")
    val value: String? = null
)
