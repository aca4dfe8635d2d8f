package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * Amounts are BigDecimal so decimal values stay exact, while taxRate and taxDate stay strings,
 * leaving any parsing to callers.
 */
data class TaxationItemResponse(
    @field:c_2("exemptAmount")
    var exemptAmount: BigDecimal?,
    @field:c_2("id")
    var id: String?,
    @field:c_2("jurisdiction")
    var jurisdiction: String?,
    @field:c_2("locationCode")
    var locationCode: String?,
    @field:c_2("name")
    var name: String?,
    @field:c_2("taxAmount")
    var taxAmount: BigDecimal?,
    @field:c_2("taxCode")
    var taxCode: String?,
    @field:c_2("taxCodeDescription")
    var taxCodeDescription: String?,
    @field:c_2("taxDate")
    var taxDate: String?,
    @field:c_2("taxRate")
    var taxRate: String?,
    @field:c_2("taxRateDecription") // sic
    var taxRateDescription: String?,
    @field:c_2("taxRateType")
    var taxRateType: String?
)
