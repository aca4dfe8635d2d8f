/*
 * Receipt request for a reservation; the reservation id, email and token are each optional and
 * default to null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class GetReservationReceiptRequest(

        @SerializedName("ReservationId")
        val reservationId: String? = null,

        @SerializedName("EmailAddress")
        val email: String? = null,

        val iSOLanguageCode: String?,

        @SerializedName("Token")
        val token: String? = null

) : BaseRequestBody() {

    init {
        // Copies the constructor's language code into the inherited iSOLangCode, since this
        // class's own field carries no SerializedName.
        iSOLangCode = iSOLanguageCode
    }
}
