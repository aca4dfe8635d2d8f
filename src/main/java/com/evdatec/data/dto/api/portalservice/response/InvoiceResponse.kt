package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal
import java.util.Date

/**
 * Amounts use BigDecimal, so decimal sums of net and tax stay exact. Because the fields are vars,
 * equals and hashCode follow current values, so changing an instance held in a hash set breaks
 * lookup.
 */
data class InvoiceResponse (
    @field:c_2("serviceStartDate")
    var serviceStartDate: Date?,
    @field:c_2("serviceEndDate")
    var serviceEndDate: Date?,
    @field:c_2("amountWithoutTax")
    var amountWithoutTax: BigDecimal?,
    @field:c_2("taxAmount")
    var taxAmount: BigDecimal?,
    @field:c_2("chargeDescription")
    var chargeDescription: String?,
    @field:c_2("chargeName")
    var chargeName: String?,
    @field:c_2("chargeNumber")
    var chargeNumber: String?,
    @field:c_2("processingType")
    var processingType: String?,
    @field:c_2("productName")
    var productName: String?,
    @field:c_2("productRatePlanChargeId")
    var productRatePlanChargeId: String?,
    @field:c_2("subscriptionNumber")
    var subscriptionNumber: String?,
    @field:c_2("additionalInfo")
    var additionalInfo: AdditionalInfoResponse?,
    @field:c_2("taxationItems")
    var taxationItems: List<TaxationItemResponse>?
)
