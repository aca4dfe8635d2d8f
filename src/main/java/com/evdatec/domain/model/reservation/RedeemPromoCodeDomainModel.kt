/*
 * Carries a redeemed promo code amount as a nullable, unparsed string.
 */
package com.evdatec.domain.model.reservation

data class RedeemPromoCodeDomainModel(
    val amount: String?
)
