package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so an empty instance is allowed.
 */
data class LanguageRequest(

    @c_2("eDataLocationId")
    val eDataLocationId: String? = null,

    @c_2("ISOLanguageCode")
    val iSOLanguageCode: String? = null
)
