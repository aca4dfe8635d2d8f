package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps the item so its fields are sent nested under Criteria.
 */
data class GetUpsellOptionsRequest(

    @JsonFieldName("Criteria")
    val getUpsellOptionsRequestItem: GetUpsellOptionsRequestItem
)
