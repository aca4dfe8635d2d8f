/*
 * Request body for reservation info, with an optional status, start position and count sent under
 * Status, StartPosition and Count.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.base.BaseRequestBody

data class ReservationInfoRequest(
    @SerializedName("Token")
    val token: String?,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("StartPosition")
    val startPosition: Int? = null,
    @SerializedName("Count")
    var count: Int? = null,
    val iSOLanguageCode: String? = null
) : BaseRequestBody() {

    init {
        // Copies the language code into the inherited iSOLangCode at construction. The
        // iSOLanguageCode parameter itself has no SerializedName annotation.
        iSOLangCode = iSOLanguageCode
    }
}
