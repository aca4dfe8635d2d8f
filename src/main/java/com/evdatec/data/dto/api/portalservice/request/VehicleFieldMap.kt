/*
 * Represents one vehicle attribute as a nullable value plus an inactive flag defaulting to false.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class VehicleFieldMap(
    @field:SerializedName("inactive")
    val inactive: Boolean = false,
    @field:SerializedName("value")
    val value: String? = null
)
