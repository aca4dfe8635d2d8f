/*
 * Serializable product summary holding only its name, id and rate plan name.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class ProductDomainModel(
    val productName: String,
    val productId: String,
    val ratePlanName: String,
    ) : Serializable
