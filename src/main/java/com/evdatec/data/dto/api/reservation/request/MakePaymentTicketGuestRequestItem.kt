/*
 * Describes a guest ticket payment item that Gson writes using the upper-case keys from each
 * annotation, such as email as PKREMAIL and zipcode as CARDZIP.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Only eDataLocationId, ticketNumber, isoLangCode and isGuestToken have no default and must be
 * passed, though each may be null; every other field defaults to null.
 */
data class MakePaymentTicketGuestRequestItem(
    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,
    @SerializedName("TicketNumber")
    val ticketNumber: String?,
    @SerializedName("CCToken")
    val token: String? = null,
    @SerializedName("ISOLangCode")
    val isoLangCode: String?,
    @SerializedName("IsGuestToken")
    val isGuestToken: Boolean?,
    @SerializedName("PKREMAIL")
    val email: String? = null,
    @SerializedName("CARDZIP")
    val zipcode: String? = null,
    @SerializedName("CARDSTREETADDRESS")
    val address: String? = null,
    @SerializedName("EM")
    val em: String? = null,
    @SerializedName("LP")
    val lp: String? = null,
    @SerializedName("PKRFNAME")
    val firstName: String? = null,
    @SerializedName("PKRLNAME")
    val lastName: String? = null,
    @SerializedName("PNF")
    val pnf: String? = null
)
