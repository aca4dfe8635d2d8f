package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.domain.model.subscription.SubscriptionProductDomainModel

internal fun ProductsResponse.mapToSubscriptionProduct(
    locale: String?,
    cars: List<String>?
) = SubscriptionProductDomainModel(
    propId = propId,
    prdctCd = prdctCd,
    prdctName = prdctName,
    prdctLongDesc = prdctLongDesc,
    licPlates = cars.orEmpty(),
    ratePlans = ratePlans.map {
        // Each rate plan gets the product's availability and waitlist fields. Cars goes through as
        // received, possibly null, while licPlates gets an empty list instead.
        it.mapToSubscriptionRate(locale, prdctName, prdctLongDesc, isAvailable, cars, waitListId, availableWaitlistQty)
    },
    isAvailable = isAvailable,
    waitListId = waitListId,
    availableWaitlistQty = availableWaitlistQty,
)
