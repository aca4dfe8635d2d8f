package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable; here ID is a String, not a Long.
 */
data class UpdatedReservationRequest(
    @c_2("ID")
    val id: String?,
    @c_2("VEHLIST")
    val vehicleList: List<VehicleUpdateRequest>?
)
