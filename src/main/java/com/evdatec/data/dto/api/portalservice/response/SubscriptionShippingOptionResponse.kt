package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * Only id is non-null; name, amount, code and description may be absent.
 */
data class SubscriptionShippingOptionResponse(
    @field:c_2("id")
    val id: String,
    @field:c_2("name")
    val name: String?,
    @field:c_2("amount")
    val amount: BigDecimal?,
    @field:c_2("code")
    val code: String?,
    @field:c_2("description")
    val description: String?
)
