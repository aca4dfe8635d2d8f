package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming these properties keeps the wire format.
 */
data class WaitingListRequest(
    @field:SerializedName("Token")
    var token: String?,
    @field:SerializedName("WaitingListKey")
    var waitingListKey: String?
)
