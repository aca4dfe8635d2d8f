package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName name "vehicles" differs from the property name parkerVehicleRequest.
 */
data class ParkerVehiclesRequest(
    @SerializedName("vehicles")
    val parkerVehicleRequest: ParkerVehicleRequest? = null,
)
