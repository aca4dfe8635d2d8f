/*
 * Groups seven vehicle attributes, each carrying its own value and inactive flag, and
 * VehicleRequest sends this group under the fieldMap key.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

/**
 * Every attribute defaults to null, so a request can carry any subset of them.
 */
data class VehicleFields(
    @field:SerializedName("color")
    val color: VehicleFieldMap? = null,
    @field:SerializedName("model")
    val model: VehicleFieldMap? = null,
    @field:SerializedName("plateNumber")
    val plateNumber: VehicleFieldMap? = null,
    @field:SerializedName("make")
    val make: VehicleFieldMap? = null,
    @field:SerializedName("vehicleId")
    val vehicleId: VehicleFieldMapWithCode? = null,
    @field:SerializedName("country")
    val country: VehicleFieldMap? = null,
    @field:SerializedName("state")
    val state: VehicleFieldMap? = null
)
