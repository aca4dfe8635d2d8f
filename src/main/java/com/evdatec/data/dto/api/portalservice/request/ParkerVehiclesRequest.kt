package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 name "vehicles" differs from the property name parkerVehicleRequest.
 */
data class ParkerVehiclesRequest(
    @c_2("vehicles")
    val parkerVehicleRequest: ParkerVehicleRequest? = null,
)
