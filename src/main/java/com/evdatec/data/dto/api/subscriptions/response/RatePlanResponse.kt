package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel

data class RatePlanResponse(
    val propId: String,
    val prdctCd: String,
    val ratePlanId: String,
    val name: String,
    val description: String,
    val price: Double,
    val preferred: String,
    val promoCode: String,
) {
    /**
     * Builds the domain rate from this plan plus product-level values passed in by the caller.
     * Null tags become an empty list, and this plan's propId fills both id and propId.
     */
    fun mapToSubscriptionRate(
        locationId: String,
        productName: String,
        productDescription: String,
        isSelected: Boolean,
        tags: List<String>?,
        label: String?,
        availableWaitListQty: Int?
    ): SubscriptionRateDomainModel =
        SubscriptionRateDomainModel(
            id = propId,
            locationId = locationId,
            productCode = prdctCd,
            productName = productName,
            productDescription = productDescription,
            credentialType = tags.orEmpty(),
            rateId = ratePlanId,
            rateName = name,
            propId = propId,
            description = description,
            price = price,
            preferred = preferred,
            promoCode = promoCode,
            isProductAvailable = isSelected,
            waitListId = label,
            availableWaitlistQty = availableWaitListQty
        )
}
