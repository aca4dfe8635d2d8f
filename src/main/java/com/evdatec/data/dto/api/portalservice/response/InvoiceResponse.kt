/*
 * Describes one invoice line item as Gson maps it from JSON: service period, amounts, charge and
 * product identifiers, optional quantity details and a list of TaxationItemResponse.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class InvoiceResponse (
    @field:SerializedName("serviceStartDate")
    var serviceStartDate: Date?,
    @field:SerializedName("serviceEndDate")
    var serviceEndDate: Date?,
    @field:SerializedName("amountWithoutTax")
    var amountWithoutTax: BigDecimal?,
    @field:SerializedName("taxAmount")
    var taxAmount: BigDecimal?,
    @field:SerializedName("chargeDescription")
    var chargeDescription: String?,
    @field:SerializedName("chargeName")
    var chargeName: String?,
    @field:SerializedName("chargeNumber")
    var chargeNumber: String?,
    @field:SerializedName("processingType")
    var processingType: String?,
    @field:SerializedName("productName")
    var productName: String?,
    @field:SerializedName("productRatePlanChargeId")
    var productRatePlanChargeId: String?,
    @field:SerializedName("subscriptionNumber")
    var subscriptionNumber: String?,
    @field:SerializedName("additionalInfo")
    var additionalInfo: AdditionalInfoResponse?,
    @field:SerializedName("taxationItems")
    var taxationItems: List<TaxationItemResponse>?
)
