package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class CancelAmendPolicyRequest(
    @c_2("ReservationId")
    val reservationId: String? = null,

    @c_2("EmailAddress")
    val email: String? = null,

    val iSOLanguageCode: String?
) : BaseRequestBody() {
    /**
     * Runs on every construction, copy() included; iSOLanguageCode carries no c_2 annotation,
     * unlike the other fields.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
