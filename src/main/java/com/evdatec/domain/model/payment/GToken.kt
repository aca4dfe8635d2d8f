/*
 * Immutable holder for a token's protocol version, signature and signed message.
 */
package com.evdatec.domain.model.payment

data class GToken(
        val protocolVersion: String,
        val signature: String,
        val signedMessage: String
)
