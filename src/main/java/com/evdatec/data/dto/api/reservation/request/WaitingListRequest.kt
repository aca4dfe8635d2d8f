package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON keys come from JsonFieldName, so renaming these properties keeps the wire format.
 */
data class WaitingListRequest(
    @field:JsonFieldName("Token")
    var token: String?,
    @field:JsonFieldName("WaitingListKey")
    var waitingListKey: String?
)
