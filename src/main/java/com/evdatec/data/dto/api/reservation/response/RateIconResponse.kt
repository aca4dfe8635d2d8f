package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The URL and the description are both nullable, so an icon may have neither an image nor text to
 * show.
 */
data class RateIconResponse(
    @c_2("Url")
    val url: String?,

    @c_2("Description")
    val description: String?
)
