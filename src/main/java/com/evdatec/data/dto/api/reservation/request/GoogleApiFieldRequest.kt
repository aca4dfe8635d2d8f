package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four values are required and sent under capitalized field names.
 */
data class GoogleApiFieldRequest(
    @JsonFieldName("Network") val network: String,
    @JsonFieldName("Signature") val signature: String,
    @JsonFieldName("SignedMessage") val signedMessage: String,
    @JsonFieldName("ProtocolVersion") val protocolVersion: String
)
