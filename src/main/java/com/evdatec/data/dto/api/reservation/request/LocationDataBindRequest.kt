package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The array field makes equals and hashCode compare by reference; the sales channel defaults to
 * "app".
 */
data class LocationDataBindRequest(

    @c_2("ClientId")
    val clientId: String? = null,

    @c_2("AccessCode")
    val accessCode: String? = null,

    @c_2("KeyValue")
    val keyValue: String? = null,

    @c_2("SalesChannelKey")
    val salesChannelKey: String = "app",

    @c_2("ArrayeDataLocationId")
    val eDataLocationIdList: Array<String>? = arrayOf()
)
