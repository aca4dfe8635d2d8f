package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class CancelAmendPolicyRequest(
    @SerializedName("ReservationId")
    val reservationId: String? = null,

    @SerializedName("EmailAddress")
    val email: String? = null,

    val iSOLanguageCode: String?
) : BaseRequestBody() {
    /**
     * Runs on every construction, copy() included; iSOLanguageCode carries no SerializedName annotation,
     * unlike the other fields.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
