/*
 * Gson body for a parker update: optional charge id, reason and member list, each defaulting to
 * null so callers set only what changes.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class ParkerUpdateRequest(
    @SerializedName("chargeId")
    val chargeId: String? = null,
    @SerializedName("chargeReason")
    val chargeReason: String? = null,
    @SerializedName("members")
    val members: List<ParkerMemberRequest>? = null,
)
