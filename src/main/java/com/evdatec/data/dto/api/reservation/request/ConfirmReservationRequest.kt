package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class ConfirmReservationRequest(
    @c_2("ReservationId")
    val reservationId: String? = null,

    @c_2("EmailAddress")
    val email: String? = null,

    val iSOLanguageCode: String?,
) : BaseRequestBody() {
    /**
     * Also runs on copy(), which calls the primary constructor, so the language code is set again.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
