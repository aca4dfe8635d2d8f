package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON keys come from JsonFieldName, so renaming these properties leaves the wire format
 * unchanged.
 */
data class VehicleRequest(
    @field:JsonFieldName("code")
    val code: String? = null,
    @field:JsonFieldName("inactive")
    val inactive: Boolean = false,
    @field:JsonFieldName("fieldMap")
    val fieldMap: VehicleFields? = null
)
