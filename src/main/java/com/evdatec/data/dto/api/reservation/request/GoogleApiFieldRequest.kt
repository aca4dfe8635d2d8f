/*
 * Holds the network, signature, signed message and protocol version of a Google payment token, all
 * as required non-null strings.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GoogleApiFieldRequest(
    @SerializedName("Network") val network: String,
    @SerializedName("Signature") val signature: String,
    @SerializedName("SignedMessage") val signedMessage: String,
    @SerializedName("ProtocolVersion") val protocolVersion: String
)
