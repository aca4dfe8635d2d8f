package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Token, language code and parker name and email must be non-null; location, rate and actual dates
 * may be null.
 */
data class WaitingListRequestObject(
    @field:JsonFieldName("TOKEN")
    val token: String,
    @field:JsonFieldName("ISOLANGCODE")
    val isoLanguageCode: String,
    @field:JsonFieldName("LOC")
    val location: String?,
    @field:JsonFieldName("RATEID")
    val rateId: String?,
    @field:JsonFieldName("PKRFNAME")
    val pkrFirstName: String,
    @field:JsonFieldName("PKRLNAME")
    val pkrLastName: String,
    @field:JsonFieldName("PKREMAIL")
    val pkrEmail: String,
    @field:JsonFieldName("ACTUALFDATE")
    val dateActualFrom: String?,
    @field:JsonFieldName("ACTUALTODATE")
    val dateActualTo: String?
)
