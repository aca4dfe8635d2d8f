package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default (ids 0), so instances can be filled later.
 */
data class ReservationVehicleRequest(
    @c_2("TAG")
    var tag: String? = null,
    @c_2("STATE")
    var state: String? = null,

    @c_2("ID")
    var id: Long = 0L,
    @c_2("COLOR")
    var color: String? = null,
    @c_2("MAKE")
    var make: String? = null,
    @c_2("MODEL")
    var model: String? = null,
    @c_2("VEHID")
    var vehicleId: Long = 0L
)
