/*
 * Request body naming a reservation by id and email, plus a language code.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class ConfirmReservationRequest(
    @SerializedName("ReservationId")
    val reservationId: String? = null,

    @SerializedName("EmailAddress")
    val email: String? = null,

    val iSOLanguageCode: String?,
) : BaseRequestBody() {
    /**
     * Runs on each construction and copies the code into the inherited field.
     */
    init {
        iSOLangCode = iSOLanguageCode
    }
}
