/*
 * Holds one parking fee item that Gson decodes from a reservation response. Each property is bound
 * to the JSON key named in its @SerializedName, not to its Kotlin name. Every property is a var,
 * so callers can change the object after parsing.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, leaving strings null and numbers and flags at zero or false for any key the JSON lacks.
 */
data class ParkingFeeItemResponse(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("ParkingLocationId")
    var parkingLocationId: String? = null,
    @SerializedName("FeeName")
    var feeName: String? = null,
    @SerializedName("Value")
    var value: Float = 0f,
    @SerializedName("FeeType")
    var feeType: Int = 0,
    @SerializedName("Daily")
    var daily: Boolean = false,
    @SerializedName("IsPercent")
    var isPercent: Boolean = false,
    @SerializedName("IEnableQuantityd")
    var enableQuantity: Boolean = false,
    @SerializedName("EnableAdultChildQuantity")
    var enableAdultChildQuantity: Boolean = false,
    @SerializedName("FeeDescription")
    var feeDescription: String? = null,
    @SerializedName("FeeTypeName")
    var feeTypeName: String? = null,
    @SerializedName("ChildRate")
    var childRate: Float = 0f,
    @SerializedName("ShortDescription")
    var shortDescription: String? = null,
    @SerializedName("ReservationFeeId")
    var reservationFeeId: Long = 0,
    @SerializedName("ChildNumber")
    var childNumber: Int = 0,
    @SerializedName("AdultNumber")
    var adultNumber: Int = 0,
    @SerializedName("ChildAmount")
    var childAmount: Float = 0f,
    @SerializedName("AdultAmount")
    var adultAmount: Float = 0f,
    @SerializedName("ReservationFeeAmount")
    var reservationFeeAmount: Float = 0f
)
