/*
 * Holds the reservation and promo-code fields of a redemption call, which Gson maps to upper-case
 * JSON keys. Fields with defaults may be left out by callers. Location, rateId, both actual dates
 * and promoCode have no default, so every caller must pass them, though each may be null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * A default applies only when the argument is omitted. Passing null explicitly, as
 * createRedeemPromoCodeReservationInfo does, replaces it.
 */
data class RedeemPromoCodeReservationInfo(
    @SerializedName("WIDGETKEY")
    val widgetKey: String? = "",
    @SerializedName("WIDGETTYPE")
    val widgetType: String? = "ALL",
    @SerializedName("SCKEY")
    val scKey: String? = "app",
    @SerializedName("ISOLANGCODE")
    val iSOLanguageCode: String? = null,
    @SerializedName("LOC")
    val location: String?,
    @SerializedName("EVENTID")
    val eventId: String? = "",
    @SerializedName("RATEID")
    val rateId: String?,
    @SerializedName("TSNRATEID")
    val tsnRateId: Int? = 0,
    @SerializedName("FD")
    val dateFrom: String? = null,
    @SerializedName("TD")
    val dateTo: String? = null,
    @SerializedName("ACTUALFDATE")
    val actualDateFrom: String?,
    @SerializedName("ACTUALTODATE")
    val actualDateTo: String?,
    @SerializedName("PRMCODE")
    val promoCode: String?,
    @SerializedName("TOKEN")
    val token: String? = null,
    @SerializedName("ID")
    val reservationId: String? = null,
    @SerializedName("CUSTOMERFLOWTYPE")
    var customerFlowType: String? = null,
    @SerializedName("BROWSERIPADDRESS")
    val browserIpAddress: String? = null,
    @SerializedName("BROWSERLANGUAGE")
    val browserLanguageCode: String? = null
)
