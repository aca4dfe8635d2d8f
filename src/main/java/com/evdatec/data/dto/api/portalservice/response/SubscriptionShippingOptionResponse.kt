/*
 * Gson fills one shipping option from JSON, with id, name, code and description as strings and
 * amount as a BigDecimal so money keeps exact decimals.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only id is declared non-null; every other field may be null when its key is absent.
 */
data class SubscriptionShippingOptionResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("amount")
    val amount: BigDecimal?,
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("description")
    val description: String?
)
