/*
 * Holds shared string constants for the three credential kinds.
 */
package com.evdatec.domain.model.subscription

object CredentialType {
    const val CREDENTIAL_TYPE_LPR = "LPR"
    const val CREDENTIAL_TYPE_PHYSICAL = "Physical"
    const val CREDENTIAL_TYPE_DIGITAL = "Digital"
}
