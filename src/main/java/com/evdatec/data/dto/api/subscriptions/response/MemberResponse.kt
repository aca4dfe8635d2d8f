/*
 * Carries one subscription member from the API; dates stay raw strings, and endDate, tokens and
 * vehicle details may be null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class MemberResponse(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val startDate: String,
    val endDate: String?,
    val products: List<ProductResponse>,
    val tokens: List<TokenResponse>?,
    val unoccupied: Boolean,
    val extended: ExtendedVehicleResponse?,
    val emailAddress: String?
)
