/*
 * Gson request body naming one record by id plus a key value, both optional.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class LocationFieldsRequest(

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("KeyValue")
    val keyValue: String? = null
)
