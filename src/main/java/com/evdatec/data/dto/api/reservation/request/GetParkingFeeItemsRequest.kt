package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is sent under its field name, e.g. iSOLanguageCode as ISOLanguageCode.
 */
data class GetParkingFeeItemsRequest(

    @JsonFieldName("eDataLocationId")
    val eDataLocationId: String?,

    @JsonFieldName("rateId")
    val rateId: String?,

    @JsonFieldName("ISOLanguageCode")
    val iSOLanguageCode: String?

)
