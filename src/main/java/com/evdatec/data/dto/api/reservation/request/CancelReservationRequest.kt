package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class CancelReservationRequest(
    @SerializedName("ReservationId")
    val reservationId: String? = null,

    @SerializedName("EmailAddress")
    val email: String? = null,

    @SerializedName("Token")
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
