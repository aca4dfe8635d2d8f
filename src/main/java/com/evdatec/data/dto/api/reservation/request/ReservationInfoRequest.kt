package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

import com.evdatec.data.dto.api.base.BaseRequestBody

data class ReservationInfoRequest(
    @c_2("Token")
    val token: String?,
    @c_2("Status")
    var status: String? = null,
    @c_2("StartPosition")
    val startPosition: Int? = null,
    @c_2("Count")
    var count: Int? = null,
    val iSOLanguageCode: String? = null
) : BaseRequestBody() {

    /**
     * iSOLanguageCode carries no key and reaches the body only through the base setter.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
