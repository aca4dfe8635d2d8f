/*
 * Holds the Gson body for a wait-list request, with RequestOwner nested for the requester's name
 * and email.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * requestedRatePlanId is sent under the key "requestedRateplanId", with a lower-case p;
 * requestedDate is a plain string, so its format is up to the caller.
 */
data class AddToWaitListRequest(
    @field:SerializedName("waitListId")
    val waitListId: String,

    @field:SerializedName("accountId")
    val accountId: String,

    @field:SerializedName("requestedDate")
    val requestedDate: String,

    @field:SerializedName("requestOwner")
    val requestOwner: RequestOwner,

    @field:SerializedName("requestedRateplanId")
    val requestedRatePlanId: String,
)
