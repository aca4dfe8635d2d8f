/*
 * Gson model of a reservation vehicle, using upper-case JSON keys, with every field a mutable var
 * so it can be filled in after construction.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; unset ID and
 * VEHID stay 0L, not null.
 */
data class ReservationVehicleRequest(
    @SerializedName("TAG")
    var tag: String? = null,
    @SerializedName("STATE")
    var state: String? = null,

    @SerializedName("ID")
    var id: Long = 0L,
    @SerializedName("COLOR")
    var color: String? = null,
    @SerializedName("MAKE")
    var make: String? = null,
    @SerializedName("MODEL")
    var model: String? = null,
    @SerializedName("VEHID")
    var vehicleId: Long = 0L
)
