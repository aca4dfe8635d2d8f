package com.evdatec.data.dto.api.wordpress

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Email defaults to null, so a request can be built with no arguments.
 */
data class SubscribeToNewsRequest(
    @JsonFieldName("email") val email: String? = null
)
