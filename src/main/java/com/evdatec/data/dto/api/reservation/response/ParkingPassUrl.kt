/*
 * Gson model pairing a reservation confirmation number with its parking pass URL; both may be
 * null.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class ParkingPassUrl(
    @SerializedName("ConfirmationNumber")
    val confirmationNumber: String?,
    @SerializedName("ParkingPassUrl")
    val parkingPassUrl: String?
)
