/*
 * Holds three required strings (lot, parking start time and customer flow type) that Gson writes
 * under capitalized JSON keys.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class MostPopularProductCriteria(
    @SerializedName("LotId")
    val lotId: String,
    @SerializedName("ParkingBeginDateTime")
    val parkingBeginningDateTime: String,
    @SerializedName("CustomerFlowType")
    val customerFlowType: String
)
