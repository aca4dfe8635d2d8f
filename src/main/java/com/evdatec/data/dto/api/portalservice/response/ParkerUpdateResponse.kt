package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and mutable, so consumers must handle absent values.
 */
data class ParkerUpdateResponse(
    @field:c_2("type")
    var type: String?,
    @field:c_2("message")
    var message: String?,
    @field:c_2("code")
    var code: String?,
    @field:c_2("id")
    var id: String?
)
