/*
 * Ties a subscription and its location to an optional product, member product and member token
 * list.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

/**
 * Only product is var, so it alone can be reassigned after construction.
 */
data class UpdateParkerPassInfoDomainModel(
    val subscriptionId: String,
    val locationId: String,
    val locationName: String,
    var product: ProductDomainModel?,
    val memberProduct: MemberProductDomainModel?,
    val memberTokens: List<MemberTokenDomainModel>?
) : Serializable
