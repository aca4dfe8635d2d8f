/*
 * Sealed row type mixing rate headers and single rates, so when-matching can be exhaustive.
 */
package com.evdatec.domain.model.subscription

sealed class SubscriptionProductItem {
    class Header(val productInfo: SubscriptionRateHeaderDomainModel) : SubscriptionProductItem()
    class Field(val rate: SubscriptionRateDomainModel) : SubscriptionProductItem()
}
