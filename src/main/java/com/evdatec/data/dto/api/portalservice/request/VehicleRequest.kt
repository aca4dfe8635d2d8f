package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming these properties leaves the wire format
 * unchanged.
 */
data class VehicleRequest(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("inactive")
    val inactive: Boolean = false,
    @field:SerializedName("fieldMap")
    val fieldMap: VehicleFields? = null
)
