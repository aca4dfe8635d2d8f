/*
 * Gson model of a reservation's ID and its vehicle list under "VEHLIST"; either may be null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class UpdatedReservationRequest(
    @SerializedName("ID")
    val id: String?,
    @SerializedName("VEHLIST")
    val vehicleList: List<VehicleUpdateRequest>?
)
