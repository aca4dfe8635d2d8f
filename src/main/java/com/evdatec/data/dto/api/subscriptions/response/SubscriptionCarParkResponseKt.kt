package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.domain.model.subscription.SubscriptionProductDomainModel

internal fun ProductsResponse.mapToSubscriptionProduct(
    locale: String,
    cars: List<String>?
) = SubscriptionProductDomainModel(
    id = propId,
    code = prdctCd,
    name = prdctName,
    description = prdctLongDesc,
    credentialType = cars.orEmpty(),
    rates = ratePlans.map {
        // Each rate plan gets the product's availability and waitlist fields. Cars goes through as
        // received, possibly null, while credentialType gets an empty list instead.
        it.mapToSubscriptionRate(locale, prdctName, prdctLongDesc, isAvailable, cars, waitListId, availableWaitlistQty)
    },
    isAvailable = isAvailable,
    waitListId = waitListId,
    availableWaitListQty = availableWaitlistQty,
)
