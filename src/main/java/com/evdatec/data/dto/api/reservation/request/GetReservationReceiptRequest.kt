package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class GetReservationReceiptRequest(

        @JsonFieldName("ReservationId")
        val reservationId: String? = null,

        @JsonFieldName("EmailAddress")
        val email: String? = null,

        val iSOLanguageCode: String?,

        @JsonFieldName("Token")
        val token: String? = null

) : BaseRequestBody() {

    /**
     * The language code has no field name here, so init copies it into the inherited iSOLangCode.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
