/*
 * Gson-mapped wait-list location record whose JSON keys match each property name, plus a factory
 * for a blank instance that WaitListResponse.mapToWaitListProduct can accept like any other
 * location.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName

data class WaitListLocationResponse(
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("locationCd")
    val locationCd: String,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("locationName")
    val locationName: String,
    @SerializedName("modifiedBy")
    val modifiedBy: String,
    @SerializedName("modifiedDate")
    val modifiedDate: String,
    @SerializedName("productCd")
    val productCd: String,
    @SerializedName("state")
    val state: String
) {
    companion object {
        /**
         * Builds a placeholder with every string empty and limit zero, so the id, locationId,
         * productCd, locationName and limit copied from it are all blank or zero.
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
