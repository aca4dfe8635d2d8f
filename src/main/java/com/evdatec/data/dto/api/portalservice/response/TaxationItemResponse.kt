/*
 * Gson maps one tax line from JSON into mutable, nullable fields, reading amounts as BigDecimal
 * for exact arithmetic and keeping rate, date and codes as the strings received, with no parsing
 * here.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The key for taxRateDescription is matched exactly as its annotation spells it, so changing that
 * spelling would leave the field null for payloads that use the current key.
 */
data class TaxationItemResponse(
    @field:SerializedName("exemptAmount")
    var exemptAmount: BigDecimal?,
    @field:SerializedName("id")
    var id: String?,
    @field:SerializedName("jurisdiction")
    var jurisdiction: String?,
    @field:SerializedName("locationCode")
    var locationCode: String?,
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("taxAmount")
    var taxAmount: BigDecimal?,
    @field:SerializedName("taxCode")
    var taxCode: String?,
    @field:SerializedName("taxCodeDescription")
    var taxCodeDescription: String?,
    @field:SerializedName("taxDate")
    var taxDate: String?,
    @field:SerializedName("taxRate")
    var taxRate: String?,
    @field:SerializedName("taxRateDecription") // sic
    var taxRateDescription: String?,
    @field:SerializedName("taxRateType")
    var taxRateType: String?
)
