/*
 * Carries the location id, rate id and language code as the Gson body for fetching parking fee
 * items.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetParkingFeeItemsRequest(

    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,

    @SerializedName("rateId")
    val rateId: String?,

    @SerializedName("ISOLanguageCode")
    val iSOLanguageCode: String?

)
