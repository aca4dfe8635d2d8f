package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are optional, so an instance with neither set is allowed.
 */
data class LocationFieldsRequest(

    @c_2("Id")
    val id: String? = null,

    @c_2("KeyValue")
    val keyValue: String? = null
)
