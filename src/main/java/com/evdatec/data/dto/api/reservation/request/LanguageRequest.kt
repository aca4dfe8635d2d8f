/*
 * Gson request body pairing an optional location id with an optional ISO language code.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class LanguageRequest(

    @SerializedName("eDataLocationId")
    val eDataLocationId: String? = null,

    @SerializedName("ISOLanguageCode")
    val iSOLanguageCode: String? = null
)
