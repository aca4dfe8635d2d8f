package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each vehicle attribute carries its own value and inactive flag. vehicleId alone also carries a
 * code, so it needs the separate type.
 */
data class VehicleFields(
    @field:JsonFieldName("color")
    val color: VehicleFieldMap? = null,
    @field:JsonFieldName("model")
    val model: VehicleFieldMap? = null,
    @field:JsonFieldName("plateNumber")
    val plateNumber: VehicleFieldMap? = null,
    @field:JsonFieldName("make")
    val make: VehicleFieldMap? = null,
    @field:JsonFieldName("vehicleId")
    val vehicleId: VehicleFieldMapWithCode? = null,
    @field:JsonFieldName("country")
    val country: VehicleFieldMap? = null,
    @field:JsonFieldName("state")
    val state: VehicleFieldMap? = null
)
