package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a quantity may arrive without its unitOfMeasure.
 */
data class AdditionalInfoResponse(
    @field:c_2("quantity")
    var quantity: Int?,
    @field:c_2("unitOfMeasure")
    var unitOfMeasure: String?
)
