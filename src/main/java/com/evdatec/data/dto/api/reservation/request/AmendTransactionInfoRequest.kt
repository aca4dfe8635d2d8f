package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for amending a reservation; each property is sent under the key named in its
 * JsonFieldName. Only the reservation, location, rate, dates and parker details start null. The
 * rest start filled: widget fields, account mode ACCOUNTHISTORY, extended stay and reuse of the
 * previous card both true, eventId empty and vehicleId 0.
 */
data class AmendTransactionInfoRequest(
    @JsonFieldName("WIDGETTYPE") var widgetType: String? = "ALL",
    @JsonFieldName("WIDGETKEY") var widgetKey: String = "Android",
    @JsonFieldName("SCKEY") var sckey: String = "app",
    @JsonFieldName("ID") var reservationId: String? = null,
    @JsonFieldName("ISOLANGCODE") var isoLangCode: String? = null,
    @JsonFieldName("LOC") var locationId: String? = null,
    @JsonFieldName("EVENTID") var eventId: String = "",
    @JsonFieldName("RATEID") var rateId: String? = null,
    @JsonFieldName("FD") var fromDate: String? = null,
    @JsonFieldName("TD") var toDate: String? = null,
    @JsonFieldName("ACTUALFDATE") var actualFromDate: String? = null,
    @JsonFieldName("ACTUALTODATE") var actualToDate: String? = null,
    @JsonFieldName("VEHID") var vehicleId: Long = 0,
    @JsonFieldName("PKRFNAME") var firstName: String? = null,
    @JsonFieldName("PKRLNAME") var lastName: String? = null,
    @JsonFieldName("PKRADDR1") var userAddressLine1: String? = null,
    @JsonFieldName("PKRCITY") var userCity: String? = null,
    @JsonFieldName("PKRSTATE") var userState: String? = null,
    @JsonFieldName("PKRZIP") var userPostalCode: String? = null,
    @JsonFieldName("PKRMOB") var userNr: String? = null,
    @JsonFieldName("PKREMAIL") var userEmail: String? = null,
    @JsonFieldName("RECIVEMRKTNGINFO") var receiveMarketingInfo: Boolean = false,
    @JsonFieldName("ACCMODE") var accountMode: String = "ACCOUNTHISTORY",
    @JsonFieldName("EXTNDSTAY") var extendedStay: Boolean = true,
    @JsonFieldName("INVOICE") var invoice: Boolean = false,
    @JsonFieldName("USEPREVCC") var usePreviousCreditCard: Boolean = true,
    @JsonFieldName("CUSTOMERFLOWTYPE") var customerFlowType: String? = null
)
