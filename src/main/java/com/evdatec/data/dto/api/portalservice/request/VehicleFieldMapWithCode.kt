/*
 * Has the same shape as VehicleFieldMap plus a code key; within VehicleFields, only vehicleId uses
 * this type.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class VehicleFieldMapWithCode(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("inactive")
    val inactive: Boolean = false,
    @field:SerializedName("value")
    val value: String? = null
)
