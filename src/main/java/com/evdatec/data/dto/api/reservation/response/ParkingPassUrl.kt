package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are nullable, so a pass may arrive without a confirmation number, a URL, or
 * both, and callers must handle each case.
 */
data class ParkingPassUrl(
    @c_2("ConfirmationNumber")
    val confirmationNumber: String?,
    @c_2("ParkingPassUrl")
    val parkingPassUrl: String?
)
