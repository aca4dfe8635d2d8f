package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single card detail as the whole body.
 */
data class SaveCCRequest(
    @c_2("LAZAccountCardDetail") val lazAccountCardDetail: LazAccountCardRequest
)
