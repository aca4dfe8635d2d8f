package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for amending a reservation; each property is sent under the key named in its
 * SerializedName. Only the reservation, location, rate, dates and parker details start null. The
 * rest start filled: widget fields, account mode ACCOUNTHISTORY, extended stay and reuse of the
 * previous card both true, eventId empty and vehicleId 0.
 */
data class AmendTransactionInfoRequest(
    @SerializedName("WIDGETTYPE") var widgetType: String? = "ALL",
    @SerializedName("WIDGETKEY") var widgetKey: String = "Android",
    @SerializedName("SCKEY") var sckey: String = "app",
    @SerializedName("ID") var reservationId: String? = null,
    @SerializedName("ISOLANGCODE") var isoLangCode: String? = null,
    @SerializedName("LOC") var locationId: String? = null,
    @SerializedName("EVENTID") var eventId: String = "",
    @SerializedName("RATEID") var rateId: String? = null,
    @SerializedName("FD") var fromDate: String? = null,
    @SerializedName("TD") var toDate: String? = null,
    @SerializedName("ACTUALFDATE") var actualFromDate: String? = null,
    @SerializedName("ACTUALTODATE") var actualToDate: String? = null,
    @SerializedName("VEHID") var vehicleId: Long = 0,
    @SerializedName("PKRFNAME") var firstName: String? = null,
    @SerializedName("PKRLNAME") var lastName: String? = null,
    @SerializedName("PKRADDR1") var userAddressLine1: String? = null,
    @SerializedName("PKRCITY") var userCity: String? = null,
    @SerializedName("PKRSTATE") var userState: String? = null,
    @SerializedName("PKRZIP") var userPostalCode: String? = null,
    @SerializedName("PKRMOB") var userNr: String? = null,
    @SerializedName("PKREMAIL") var userEmail: String? = null,
    @SerializedName("RECIVEMRKTNGINFO") var receiveMarketingInfo: Boolean = false,
    @SerializedName("ACCMODE") var accountMode: String = "ACCOUNTHISTORY",
    @SerializedName("EXTNDSTAY") var extendedStay: Boolean = true,
    @SerializedName("INVOICE") var invoice: Boolean = false,
    @SerializedName("USEPREVCC") var usePreviousCreditCard: Boolean = true,
    @SerializedName("CUSTOMERFLOWTYPE") var customerFlowType: String? = null
)
