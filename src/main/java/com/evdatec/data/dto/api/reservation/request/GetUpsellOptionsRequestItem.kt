package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field but salesChannelKey defaults to null; salesChannelKey defaults to "app", so callers
 * that omit it still send a channel.
 */
data class GetUpsellOptionsRequestItem(

    @JsonFieldName("RateId")
    val rateId: String? = null,

    @JsonFieldName("LotId")
    val lotId: String? = null,

    @JsonFieldName("ISOLangCode")
    val isoLanguageCode: String? = null,

    @JsonFieldName("ParkingBeginDateTime")
    val parkingBeginDateTime: String? = null,

    @JsonFieldName("ParkingEndDateTime")
    val parkingEndDateTime: String? = null,

    @JsonFieldName("SalesChannelKey")
    val salesChannelKey: String = "app"

)
