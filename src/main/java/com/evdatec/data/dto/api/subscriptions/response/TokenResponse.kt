/*
 * Holds one token record; any of its fields may be null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class TokenResponse(

    val id: String?,
    val accessId: String?,
    val startDate: String?,
    val typeCode: String?

)
