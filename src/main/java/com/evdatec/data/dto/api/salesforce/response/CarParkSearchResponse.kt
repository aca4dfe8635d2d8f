/*
 * Holds one page of car park search results.
 */
package com.evdatec.data.dto.api.salesforce.response

import com.google.gson.annotations.SerializedName
import com.evdatec.domain.model.carparkdata.CarPark

/**
 * isLast is read from the JSON key "last" through the Gson field annotation.
 */
data class CarParkSearchResponse(
    val content: List<CarPark>,
    @field:SerializedName("last")
    val isLast: Boolean
)
