/*
 * Request body for updating a reservation's vehicles, adding reservation data and a token to
 * BaseRequestBody.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class UpdateReservationVehicleDataRequest(
    @SerializedName("ReservationInfoData")
    val reservationInfoData: UpdatedReservationRequest? = null,

    @SerializedName("Token")
    val token: String?,
    val iSOLanguageCode: String?

) : BaseRequestBody() {
    init {
        // Copies the constructor's language code into the inherited iSOLangCode property as soon
        // as the object is built.
        iSOLangCode = iSOLanguageCode
    }
}
