package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults apply only to omitted arguments, and an explicit null overrides them. location, rateId,
 * the actual dates and promoCode have no default and must always be passed.
 */
data class RedeemPromoCodeReservationInfo(
    @c_2("WIDGETKEY")
    val widgetKey: String? = "",
    @c_2("WIDGETTYPE")
    val widgetType: String? = "ALL",
    @c_2("SCKEY")
    val scKey: String? = "app",
    @c_2("ISOLANGCODE")
    val iSOLanguageCode: String? = null,
    @c_2("LOC")
    val location: String?,
    @c_2("EVENTID")
    val eventId: String? = "",
    @c_2("RATEID")
    val rateId: String?,
    @c_2("TSNRATEID")
    val tsnRateId: Int? = 0,
    @c_2("FD")
    val dateFrom: String? = null,
    @c_2("TD")
    val dateTo: String? = null,
    @c_2("ACTUALFDATE")
    val actualDateFrom: String?,
    @c_2("ACTUALTODATE")
    val actualDateTo: String?,
    @c_2("PRMCODE")
    val promoCode: String?,
    @c_2("TOKEN")
    val token: String? = null,
    @c_2("ID")
    val reservationId: String? = null,
    @c_2("CUSTOMERFLOWTYPE")
    var customerFlowType: String? = null,
    @c_2("BROWSERIPADDRESS")
    val browserIpAddress: String? = null,
    @c_2("BROWSERLANGUAGE")
    val browserLanguageCode: String? = null
)
