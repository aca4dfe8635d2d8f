package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class CancelReservationRequest(
    @c_2("ReservationId")
    val reservationId: String? = null,

    @c_2("EmailAddress")
    val email: String? = null,

    @c_2("Token")
    val token: String? = null,

    val iSOLanguageCode: String?
) : BaseRequestBody() {
    /**
     * iSOLanguageCode has no default, so callers must pass it, even as null; it reaches
     * iSOLangCode only here.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
