/*
 * Gson body with an inactive flag, false by default, and optional VehicleRequest entries under
 * "fieldList".
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class ParkerVehicleRequest(
    @SerializedName("inactive")
    val inactive: Boolean = false,
    @SerializedName("fieldList")
    val fieldList: List<VehicleRequest>? = null,
)
