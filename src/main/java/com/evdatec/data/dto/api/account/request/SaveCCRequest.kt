/*
 * Wraps a single card request under the "LAZAccountCardDetail" key.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName

data class SaveCCRequest(
    @SerializedName("LAZAccountCardDetail") val lazAccountCardDetail: LazAccountCardRequest
)
