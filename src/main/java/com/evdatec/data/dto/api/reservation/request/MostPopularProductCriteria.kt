package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property parkingBeginningDateTime is sent under the key ParkingBeginDateTime.
 */
data class MostPopularProductCriteria(
    @JsonFieldName("LotId")
    val lotId: String,
    @JsonFieldName("ParkingBeginDateTime")
    val parkingBeginningDateTime: String,
    @JsonFieldName("CustomerFlowType")
    val customerFlowType: String
)
