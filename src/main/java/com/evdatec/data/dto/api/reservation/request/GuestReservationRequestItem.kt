package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is a mutable var with a default, so an instance can be built with no arguments
 * and filled in later. The browser fields start at color depth 32, screen size and time zone 0,
 * and Java and 3DS off. All other fields stay null until set.
 */
data class GuestReservationRequestItem(
    @field:c_2("ACTUALTODATE") var actualDateTo: String? = null,
    @field:c_2("LOC") var locationId: String? = null,
    @field:c_2("RATEID") var rateId: String? = null,
    @field:c_2("SCKEY") var scKey: String? = null,
    @field:c_2("PKREMAIL") var parkerEmail: String? = null,
    @field:c_2("FD") var dateFrom: String? = null,
    @field:c_2("TD") var dateTo: String? = null,
    @field:c_2("WIDGETKEY") var widgetKey: String? = null,
    @field:c_2("ACTUALFDATE") var actualDateFrom: String? = null,
    @field:c_2("ISOLANGCODE") var iSOLanguageCode: String? = null,
    @field:c_2("LP") var licensePlate: String? = null,
    @field:c_2("EM") var emailAccountHolder: String? = null,
    @field:c_2("PRMCODE") var promoCode: String? = null,
    @field:c_2("PRMAMT") var prmamt: String? = null,
    @field:c_2("PN") var cardToken: String? = null,
    @field:c_2("CARTPAYMENTUPDATEINFO") var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,

    @field:c_2("BROWSERCOLORDEPTH") var browserColorDepth: Int? = 32,
    @field:c_2("BROWSERJAVAENABLED") var browserJavaEnabled: Boolean = false,
    @field:c_2("BROWSERLANGUAGE") var browserLanguageCode: String? = null,
    @field:c_2("BROWSERSCREENHEIGHT") var browserScreenHeight: Int? = 0,
    @field:c_2("BROWSERSCREENWIDTH") var browserScreenWidth: Int? = 0,
    @field:c_2("BROWSERTIMEZONE") var browserTimeZone: Int? = 0,
    @field:c_2("BROWSERIPADDRESS") var browserIpAddress: String? = null,
    @field:c_2("ENABLE3DS") var enable3DS: Boolean = false,
)
