package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default, so ParkerExtendedSectionRequest() means active with no vehicle map.
 */
data class ParkerExtendedSectionRequest(
    @c_2("inactive")
    val inactive: Boolean = false,
    @c_2("fieldMap")
    val fieldMap: ParkerVehiclesRequest? = null,
)
