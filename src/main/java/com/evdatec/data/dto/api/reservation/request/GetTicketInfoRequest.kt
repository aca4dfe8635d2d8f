package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike sibling requests, the language code is non-null and sent as IsoLangCode.
 */
data class GetTicketInfoRequest(

    @JsonFieldName("TicketNumber")
    val ticketNumber: String?,

    @JsonFieldName("eDataLocationId")
    val eDataLocationId: String?,

    @JsonFieldName("IsoLangCode")
    val isoLangCode: String
)
