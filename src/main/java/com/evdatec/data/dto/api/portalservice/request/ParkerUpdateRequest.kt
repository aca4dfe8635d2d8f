package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * ParkerUpdateRequest() with no arguments leaves chargeId, chargeReason and members all null.
 */
data class ParkerUpdateRequest(
    @c_2("chargeId")
    val chargeId: String? = null,
    @c_2("chargeReason")
    val chargeReason: String? = null,
    @c_2("members")
    val members: List<ParkerMemberRequest>? = null,
)
