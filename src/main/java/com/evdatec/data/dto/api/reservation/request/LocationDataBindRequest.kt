/*
 * Gson request body that sends client credentials and a key value together with a list of location
 * ids.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * The sales channel defaults to "app" and the id list to an empty array; because the list is an
 * Array, the generated equals compares it by reference.
 */
data class LocationDataBindRequest(

    @SerializedName("ClientId")
    val clientId: String? = null,

    @SerializedName("AccessCode")
    val accessCode: String? = null,

    @SerializedName("KeyValue")
    val keyValue: String? = null,

    @SerializedName("SalesChannelKey")
    val salesChannelKey: String = "app",

    @SerializedName("ArrayeDataLocationId")
    val eDataLocationIdList: Array<String>? = arrayOf()
)
