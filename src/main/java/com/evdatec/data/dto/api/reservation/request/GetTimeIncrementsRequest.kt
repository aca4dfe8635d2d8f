/*
 * Time-increments request for a location, whose id defaults to null when omitted.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class GetTimeIncrementsRequest(

    @SerializedName("eDataLocationId")
    val eDataLocationId: String? = null,

    val iSOLanguageCode: String?

) : BaseRequestBody() {
    init {
        // Hands the language code to the inherited iSOLangCode, the same way the receipt request
        // does.
        iSOLangCode = iSOLanguageCode
    }
}
