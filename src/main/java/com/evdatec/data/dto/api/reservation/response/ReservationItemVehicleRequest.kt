/*
 * Describes a reservation item's vehicle under Gson keys such as Tag and Id, and derives a numeric
 * id from the string Id.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class ReservationItemVehicleRequest(
    @SerializedName("Tag")
    var licensePlate: String? = null,
    @SerializedName("State")
    var state: String? = null,
    @SerializedName("Id")
    var vehicleIdV3: String? = null,
    @SerializedName("Make")
    var make: String? = null,
    @SerializedName("Model")
    var model: String? = null,
    @SerializedName("Color")
    var color: String? = null,
    @SerializedName("Country")
    var country: String? = null
) {
    val vehicleId: Long
        get() {
            // A null Id, or text that doesn't parse as a Long such as "ab12", gives 0 instead of
            // throwing.
            return try {
                vehicleIdV3?.toLong() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }
}
