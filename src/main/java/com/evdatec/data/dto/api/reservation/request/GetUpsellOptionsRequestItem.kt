/*
 * Upsell criteria built from a rate, a lot, a language and a parking begin and end time, each
 * optional and null by default.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetUpsellOptionsRequestItem(

    @SerializedName("RateId")
    val rateId: String? = null,

    @SerializedName("LotId")
    val lotId: String? = null,

    @SerializedName("ISOLangCode")
    val isoLanguageCode: String? = null,

    @SerializedName("ParkingBeginDateTime")
    val parkingBeginDateTime: String? = null,

    @SerializedName("ParkingEndDateTime")
    val parkingEndDateTime: String? = null,

    @SerializedName("SalesChannelKey")
    val salesChannelKey: String = "app"

)
