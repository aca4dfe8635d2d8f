package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so the payload must supply each key.
 */
data class WaitListLocationResponse(
    @JsonFieldName("createdBy")
    val createdBy: String,
    @JsonFieldName("createdDate")
    val createdDate: String,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("limit")
    val limit: Int,
    @JsonFieldName("locationCd")
    val locationCd: String,
    @JsonFieldName("locationId")
    val locationId: String,
    @JsonFieldName("locationName")
    val locationName: String,
    @JsonFieldName("modifiedBy")
    val modifiedBy: String,
    @JsonFieldName("modifiedDate")
    val modifiedDate: String,
    @JsonFieldName("productCd")
    val productCd: String,
    @JsonFieldName("state")
    val state: String
) {
    companion object {
        /**
         * Builds an instance with every string blank and limit zero, so nothing is null.
         */
        fun empty() =
            WaitListLocationResponse(
                createdBy = "",
                createdDate = "",
                id = "",
                limit = 0,
                locationCd = "",
                locationId = "",
                locationName = "",
                modifiedBy = "",
                modifiedDate = "",
                productCd = "",
                state = ""
            )
    }
}
