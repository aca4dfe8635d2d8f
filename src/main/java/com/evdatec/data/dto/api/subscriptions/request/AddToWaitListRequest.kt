package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key "requestedRateplanId" differs in case from requestedRatePlanId; keep the
 * annotation.
 */
data class AddToWaitListRequest(
    @field:JsonFieldName("waitListId")
    val waitListId: String,

    @field:JsonFieldName("accountId")
    val accountId: String,

    @field:JsonFieldName("requestedDate")
    val requestedDate: String,

    @field:JsonFieldName("requestOwner")
    val requestOwner: RequestOwner,

    @field:JsonFieldName("requestedRateplanId")
    val requestedRatePlanId: String,
)
