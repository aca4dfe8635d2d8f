package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

data class AutoRenewChangeRequest(
    @field:c_2("pk") val passKey: String?,
    @field:c_2("ar") val autoRenew: Boolean?,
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
