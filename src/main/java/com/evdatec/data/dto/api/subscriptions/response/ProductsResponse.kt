/*
 * Holds one product as parsed by Gson, with its rate plans, optional waitlist values, and
 * availability read from the JSON key "available".
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    val propId: String,
    val prdctCd: String,
    val prdctName: String,
    val prdctLongDesc: String,
    val availableWaitlistQty: Int?,
    val waitListId: String?,
    val ratePlans: List<RatePlanResponse> = emptyList(),
    @SerializedName("available")
    val isAvailable: Boolean,
)
