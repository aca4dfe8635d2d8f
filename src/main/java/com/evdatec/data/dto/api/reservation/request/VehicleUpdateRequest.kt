/*
 * Gson model of one vehicle entry inside UpdatedReservationRequest's VEHLIST, keyed in upper case
 * like ReservationVehicleRequest.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; STATE and NAME default to null, so callers may leave them out when
 * constructing.
 */
data class VehicleUpdateRequest(
    @SerializedName("ID")
    val id: Long?,
    @SerializedName("TAG")
    val tag: String?,
    @SerializedName("COLOR")
    val color: String?,
    @SerializedName("MAKE")
    val make: String?,
    @SerializedName("MODEL")
    val model: String?,
    @SerializedName("VEHID")
    val vehicleId: Long?,
    @SerializedName("STATE")
    val state: String? = null,
    @SerializedName("NAME")
    val name: String? = null
)
