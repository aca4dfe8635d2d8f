package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

/**
 * Any field may be null when its key is absent. Callers must handle a null rateIcons as well as an
 * empty list.
 */
data class UpSellProductResponse(
    @field:JsonFieldName("UpSellRateName")
    val upSellRateName: String?,

    @field:JsonFieldName("UpSellRateId")
    val upSellRateId: String?,

    @field:JsonFieldName("AdditionalAmount")
    val additionalAmount: BigDecimal?,

    @field:JsonFieldName("RateIcons")
    val rateIcons: List<RateIconResponse>?,
)
