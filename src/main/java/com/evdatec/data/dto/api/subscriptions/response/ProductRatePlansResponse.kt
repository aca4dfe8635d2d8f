/*
 * Products and wait-list products of one place; each field nullable, defaulting to null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ProductRatePlansResponse(
    val place: PlaceResponse? = null,
    val products: List<ProductsResponse>? = null,
    val waitListProducts: List<ProductsResponse>? = null
)
