/*
 * Holds one car park's place with its offered and wait-listed products, and turns either product
 * list into subscription domain models, passing each item the place id and the credential types.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.domain.model.subscription.SubscriptionProductDomainModel

data class CarParkProductResponse(
    val place: PlaceResponse,
    val credentialType: List<String>?,
    val waitListAvailable: Boolean,
    val products: List<ProductsResponse>?,
    val waitListProducts: List<ProductsResponse>?,
    val availabilityCode: String?,
    val availabilityMessage: String?
) {
    /**
     * A null products list maps to an empty list, never null; the wait-list mapping below does the
     * same.
     */
    fun mapToSubscriptionProducts(): List<SubscriptionProductDomainModel> {
        return products?.map { it.mapToSubscriptionProduct(place.id, credentialType) } ?: emptyList()
    }

    fun mapToSubscriptionWaitingProducts(): List<SubscriptionProductDomainModel> {
        return waitListProducts?.map { it.mapToSubscriptionProduct(place.id, credentialType) }
            ?: emptyList()
    }

    companion object {
        /**
         * Placeholder with blank place data, no wait list and null availability; both mappings
         * return empty lists for it.
         */
        fun empty(): CarParkProductResponse {
            return CarParkProductResponse(
                place = PlaceResponse(
                    CarParkAddressResponse.empty(),
                    LocationResponse.empty(),
                    "",
                    "",
                    "",
                    ""
                ),
                credentialType = emptyList(),
                products = emptyList(),
                waitListProducts = emptyList(),
                waitListAvailable = false,
                availabilityCode = null,
                availabilityMessage = null
            )
        }
    }
}
