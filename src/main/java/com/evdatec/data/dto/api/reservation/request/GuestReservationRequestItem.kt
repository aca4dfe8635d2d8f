/*
 * Holds a guest reservation request that Gson turns into a JSON object, with each key taken from
 * its SerializedName. Every property is mutable and has a default, so a caller can build an empty
 * item and fill fields in later.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GuestReservationRequestItem(
    @field:SerializedName("ACTUALTODATE") var actualDateTo: String? = null,
    @field:SerializedName("LOC") var locationId: String? = null,
    @field:SerializedName("RATEID") var rateId: String? = null,
    @field:SerializedName("SCKEY") var scKey: String? = null,
    @field:SerializedName("PKREMAIL") var parkerEmail: String? = null,
    @field:SerializedName("FD") var dateFrom: String? = null,
    @field:SerializedName("TD") var dateTo: String? = null,
    @field:SerializedName("WIDGETKEY") var widgetKey: String? = null,
    @field:SerializedName("ACTUALFDATE") var actualDateFrom: String? = null,
    @field:SerializedName("ISOLANGCODE") var iSOLanguageCode: String? = null,
    @field:SerializedName("LP") var licensePlate: String? = null,
    @field:SerializedName("EM") var emailAccountHolder: String? = null,
    @field:SerializedName("PRMCODE") var promoCode: String? = null,
    @field:SerializedName("PRMAMT") var prmamt: String? = null,
    @field:SerializedName("PN") var cardToken: String? = null,
    @field:SerializedName("CARTPAYMENTUPDATEINFO") var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,

    @field:SerializedName("BROWSERCOLORDEPTH") var browserColorDepth: Int? = 32,
    @field:SerializedName("BROWSERJAVAENABLED") var browserJavaEnabled: Boolean = false,
    @field:SerializedName("BROWSERLANGUAGE") var browserLanguageCode: String? = null,
    @field:SerializedName("BROWSERSCREENHEIGHT") var browserScreenHeight: Int? = 0,
    @field:SerializedName("BROWSERSCREENWIDTH") var browserScreenWidth: Int? = 0,
    @field:SerializedName("BROWSERTIMEZONE") var browserTimeZone: Int? = 0,
    @field:SerializedName("BROWSERIPADDRESS") var browserIpAddress: String? = null,
    @field:SerializedName("ENABLE3DS") var enable3DS: Boolean = false,
)
