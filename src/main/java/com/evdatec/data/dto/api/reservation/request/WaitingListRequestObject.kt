/*
 * Holds a waiting-list request that Gson turns into JSON, with the uppercase wire keys fixed by
 * SerializedName rather than by the property names.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Location, rate ID and both actual dates may be null, while the token, language code and
 * requester's name and email are required.
 */
data class WaitingListRequestObject(
    @field:SerializedName("TOKEN")
    val token: String,
    @field:SerializedName("ISOLANGCODE")
    val isoLanguageCode: String,
    @field:SerializedName("LOC")
    val location: String?,
    @field:SerializedName("RATEID")
    val rateId: String?,
    @field:SerializedName("PKRFNAME")
    val pkrFirstName: String,
    @field:SerializedName("PKRLNAME")
    val pkrLastName: String,
    @field:SerializedName("PKREMAIL")
    val pkrEmail: String,
    @field:SerializedName("ACTUALFDATE")
    val dateActualFrom: String?,
    @field:SerializedName("ACTUALTODATE")
    val dateActualTo: String?
)
