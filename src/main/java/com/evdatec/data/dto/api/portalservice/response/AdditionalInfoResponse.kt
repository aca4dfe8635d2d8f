package com.evdatec.data.dto.api.portalservice.response

import J3.c_2

/**
 * Both fields are nullable, so a quantity may arrive without its unitOfMeasure.
 */
data class AdditionalInfoResponse(
    @field:c_2("quantity")
    var quantity: Int?,
    @field:c_2("unitOfMeasure")
    var unitOfMeasure: String?
)
