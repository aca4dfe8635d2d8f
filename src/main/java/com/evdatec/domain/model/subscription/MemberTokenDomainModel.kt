/*
 * Serializable member token record; every field is nullable, so callers must handle absent values.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class MemberTokenDomainModel(
    val id: String?,
    val accessId: String?,
    val startDate: String?,
    val typeCode: String?
) : Serializable
