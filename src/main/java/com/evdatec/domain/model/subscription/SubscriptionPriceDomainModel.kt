/*
 * Groups four subscription price amounts as BigDecimal, each defaulting to zero when a caller
 * leaves it out.
 */
package com.evdatec.domain.model.subscription

import java.math.BigDecimal

data class SubscriptionPriceDomainModel(
    val currentMonthPrice: BigDecimal = BigDecimal.ZERO,
    val nextMonthPrice: BigDecimal = BigDecimal.ZERO,
    val shippingPrice: BigDecimal = BigDecimal.ZERO,
    val priceWithShipping: BigDecimal = BigDecimal.ZERO
)
