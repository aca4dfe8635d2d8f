package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ReservationItemVehicleRequest(
    @JsonFieldName("Tag")
    var licensePlate: String? = null,
    @JsonFieldName("State")
    var state: String? = null,
    @JsonFieldName("Id")
    var vehicleIdV3: String? = null,
    @JsonFieldName("Make")
    var make: String? = null,
    @JsonFieldName("Model")
    var model: String? = null,
    @JsonFieldName("Color")
    var color: String? = null,
    @JsonFieldName("Country")
    var country: String? = null
) {
    /**
     * A null, non-numeric or out-of-Long-range id gives 0, e.g. "42" -> 42, "abc" -> 0, so 0 also
     * means none.
     */
    val vehicleId: Long
        get() {
            return try {
                vehicleIdV3?.toLong() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }
}
