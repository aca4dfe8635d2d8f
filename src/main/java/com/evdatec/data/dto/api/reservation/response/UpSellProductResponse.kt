/*
 * Gson maps one up-sell rate option into this class, with the extra charge held as BigDecimal for
 * exact amounts; any field is null if the JSON leaves it out.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class UpSellProductResponse(
    @field:SerializedName("UpSellRateName")
    val upSellRateName: String?,

    @field:SerializedName("UpSellRateId")
    val upSellRateId: String?,

    @field:SerializedName("AdditionalAmount")
    val additionalAmount: BigDecimal?,

    @field:SerializedName("RateIcons")
    val rateIcons: List<RateIconResponse>?,
)
