/*
 * Token entry for a parker member; all four nullable fields lack defaults, so each must be passed.
 */
package com.evdatec.data.dto.api.portalservice.request

data class ParkerMemberTokenRequest(
    val id: String?,
    val accessId: String?,
    val startDate: String?,
    val typeCode: String?
)
