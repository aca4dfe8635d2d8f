/*
 * Gson copies the JSON keys type, message, code and id into these mutable string fields, and any
 * missing key leaves its field null.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class ParkerUpdateResponse(
    @field:SerializedName("type")
    var type: String?,
    @field:SerializedName("message")
    var message: String?,
    @field:SerializedName("code")
    var code: String?,
    @field:SerializedName("id")
    var id: String?
)
