/*
 * Gson body pairing an inactive flag, false by default, with an optional vehicles field map.
 */
package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName

data class ParkerExtendedSectionRequest(
    @SerializedName("inactive")
    val inactive: Boolean = false,
    @SerializedName("fieldMap")
    val fieldMap: ParkerVehiclesRequest? = null,
)
