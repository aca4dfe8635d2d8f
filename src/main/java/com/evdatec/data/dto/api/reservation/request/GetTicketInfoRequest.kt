/*
 * Looks up a ticket by number at a location; only the language code is non-null, so callers must
 * supply it.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetTicketInfoRequest(

    @SerializedName("TicketNumber")
    val ticketNumber: String?,

    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,

    @SerializedName("IsoLangCode")
    val isoLangCode: String
)
