/*
 * Immutable up-sell offer with rate name, id, extra amount and icons; being Serializable,
 * serializing it also needs each icon in the list to be serializable.
 */
package com.evdatec.domain.model.reservation

import java.io.Serializable
import java.math.BigDecimal

data class UpSellProductDomainModel(
    val upSellRateName: String,
    val upSellRateId: String,
    val additionalAmount: BigDecimal,
    val rateIcons: List<RateIconDomainModel>
) : Serializable
