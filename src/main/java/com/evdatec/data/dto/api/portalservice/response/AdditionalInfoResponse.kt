/*
 * Gson fills this quantity-and-unit pair from an invoice item's additionalInfo JSON object.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class AdditionalInfoResponse(
    @field:SerializedName("quantity")
    var quantity: Int?,
    @field:SerializedName("unitOfMeasure")
    var unitOfMeasure: String?
)
