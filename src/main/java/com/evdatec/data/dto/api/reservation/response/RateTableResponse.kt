package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments. Ids and modes then
 * read 0, flags read false, and text fields read null. Amount stays null rather than zero when
 * absent, so a missing amount differs from a free rate. Dates and times are held as separate
 * unparsed strings.
 */
data class RateTableResponse(
    @c_2("Id") var id: Long = 0,
    @c_2("RateDetailId") var rateDetailId: Long = 0,
    @c_2("OptionalId") var optionalId: Long = 0,
    @c_2("FromDate") var fromDate: String? = null,
    @c_2("FromTime") var fromTime: String? = null,
    @c_2("ToDate") var toDate: String? = null,
    @c_2("ToTime") var toTime: String? = null,
    @c_2("LocationId") var locationId: String? = null,
    @c_2("Amount") var amount: BigDecimal? = null,
    @c_2("RateName") var rateName: String? = null,
    @c_2("RateDay") var rateDay: String? = null,
    @c_2("IncludeInRate") var includeInRate: Boolean = false,
    @c_2("Identifier") var identifier: String? = null,
    @c_2("RateMode") var rateMode: Int = 0,
    @c_2("ItemType") var itemType: Int = 0,
    @c_2("IsDailyPass") var isDailyPass: Boolean = false,
    @c_2("RateTitle") var rateTitle: String? = null,
    @c_2("DoNotDisplay") var doNotDisplay: Boolean = false,
    @c_2("ShortDescription") var shortDescription: String? = null,
    @c_2("IsOptionPercent") var isOptionPercent: Boolean = false,
    @c_2("TransientRateId") var transientRateId: Long = 0,
    @c_2("IsFlatRate") var isFlatRate: Boolean = false
)
