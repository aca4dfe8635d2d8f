package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class AutoRenewChangeRequest(
    @field:SerializedName("pk") val passKey: String?,
    @field:SerializedName("ar") val autoRenew: Boolean?,
    val isoLanguageCode: String,
) :
    BaseRequestBody() {
    /**
     * Runs at construction, so every instance sets its language code as iSOLangCode.
     */
    init {
        iSOLangCode = isoLanguageCode
    }
}
