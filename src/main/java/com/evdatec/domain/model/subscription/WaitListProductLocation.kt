/*
 * Immutable record tying one product code to a named location with an integer limit.
 */
package com.evdatec.domain.model.subscription

data class WaitListProductLocation(
    val id: String,
    val locationId: String,
    val productCd: String,
    val locationName: String,
    val limit: Int
)
