/*
 * Gson model for one rate table row from the reservation API, covering date and time bounds,
 * location, amount, naming and display flags. Capitalized JSON keys map to Kotlin properties
 * through SerializedName, and every field is a var, so callers can change values after parsing.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep 0, false or null. Amount is parsed into a BigDecimal, which
 * keeps its decimal digits exact.
 */
data class RateTableResponse(
    @SerializedName("Id") var id: Long = 0,
    @SerializedName("RateDetailId") var rateDetailId: Long = 0,
    @SerializedName("OptionalId") var optionalId: Long = 0,
    @SerializedName("FromDate") var fromDate: String? = null,
    @SerializedName("FromTime") var fromTime: String? = null,
    @SerializedName("ToDate") var toDate: String? = null,
    @SerializedName("ToTime") var toTime: String? = null,
    @SerializedName("LocationId") var locationId: String? = null,
    @SerializedName("Amount") var amount: BigDecimal? = null,
    @SerializedName("RateName") var rateName: String? = null,
    @SerializedName("RateDay") var rateDay: String? = null,
    @SerializedName("IncludeInRate") var includeInRate: Boolean = false,
    @SerializedName("Identifier") var identifier: String? = null,
    @SerializedName("RateMode") var rateMode: Int = 0,
    @SerializedName("ItemType") var itemType: Int = 0,
    @SerializedName("IsDailyPass") var isDailyPass: Boolean = false,
    @SerializedName("RateTitle") var rateTitle: String? = null,
    @SerializedName("DoNotDisplay") var doNotDisplay: Boolean = false,
    @SerializedName("ShortDescription") var shortDescription: String? = null,
    @SerializedName("IsOptionPercent") var isOptionPercent: Boolean = false,
    @SerializedName("TransientRateId") var transientRateId: Long = 0,
    @SerializedName("IsFlatRate") var isFlatRate: Boolean = false
)
