package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class UpdateReservationVehicleDataRequest(
    @c_2("ReservationInfoData")
    val reservationInfoData: UpdatedReservationRequest? = null,

    @c_2("Token")
    val token: String?,
    val iSOLanguageCode: String?

) : BaseRequestBody() {
    init {
        // Passes the language code to the base class at construction, even when null.
        iSOLangCode = iSOLanguageCode
    }
}
