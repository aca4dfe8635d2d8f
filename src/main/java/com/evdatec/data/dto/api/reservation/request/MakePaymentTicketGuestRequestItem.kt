package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only eDataLocationId, ticketNumber, isoLangCode and isGuestToken must be passed; all others
 * default to null. token is keyed "CCToken", not "Token".
 */
data class MakePaymentTicketGuestRequestItem(
    @c_2("eDataLocationId")
    val eDataLocationId: String?,
    @c_2("TicketNumber")
    val ticketNumber: String?,
    @c_2("CCToken")
    val token: String? = null,
    @c_2("ISOLangCode")
    val isoLangCode: String?,
    @c_2("IsGuestToken")
    val isGuestToken: Boolean?,
    @c_2("PKREMAIL")
    val email: String? = null,
    @c_2("CARDZIP")
    val zipcode: String? = null,
    @c_2("CARDSTREETADDRESS")
    val address: String? = null,
    @c_2("EM")
    val em: String? = null,
    @c_2("LP")
    val lp: String? = null,
    @c_2("PKRFNAME")
    val firstName: String? = null,
    @c_2("PKRLNAME")
    val lastName: String? = null,
    @c_2("PNF")
    val pnf: String? = null
)
