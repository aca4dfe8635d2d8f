package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property has a default, so the class can be built with no arguments. The JSON key for each
 * property is the name in its annotation, so renaming a property leaves its key unchanged. If a
 * value is never set, strings stay null, numbers 0 and flags false. A latitude and longitude of
 * 0.0 therefore look the same as unset coordinates. minuteStep is nullable but starts at 0, not
 * null.
 */
data class LocationDataBindResponse(
    @JsonFieldName("LotFromEmail")
	var lotFromEmail: String? = null,

    @JsonFieldName("LotBCC")
	var lotBCC: String? = null,

    @JsonFieldName("LotEmailSubject")
	var lotEmailSubject: String? = null,

    @JsonFieldName("LotReservationText")
	var lotReservationText: String? = null,

    @JsonFieldName("Name")
	var name: String? = null,

    @JsonFieldName("Description")
	var description: String? = null,

    @JsonFieldName("Address1")
	var address1: String? = null,

    @JsonFieldName("Address2")
	var address2: String? = null,

    @JsonFieldName("City")
	var city: String? = null,

    @JsonFieldName("State")
	var state: String? = null,

    @JsonFieldName("Zip")
	var zip: String? = null,

    @JsonFieldName("Phone")
	var phone: String? = null,

    @JsonFieldName("Fax")
	var fax: String? = null,

    @JsonFieldName("OperationMode")
	var operationMode: String? = null,

    @JsonFieldName("URL")
	var url: String? = null,

    @JsonFieldName("Latitude")
	var latitude: Double = 0.0,

    @JsonFieldName("Longitude")
	var longitude: Double = 0.0,

    @JsonFieldName("HasMonthly")
	var hasMonthly: Boolean = false,

    @JsonFieldName("Region")
	var region: String? = null,

    @JsonFieldName("ID")
	var id: Long = 0,

    @JsonFieldName("LocNo")
	var locNo: String? = null,

    @JsonFieldName("DefaultWidgetType")
	var defaultWidgetType: String? = null,

    @JsonFieldName("InActive")
	var inActive: Boolean = false,

    @JsonFieldName("MinuteStep")
	var minuteStep: Int? = 0,

    @JsonFieldName("TimeZone")
	var timeZone: String? = null,

    @JsonFieldName("TimeZoneAbbr")
	var timeZoneAbbr: String? = null,

    @JsonFieldName("TimeZoneUTC")
	var timeZoneUTC: String? = null,

    @JsonFieldName("TimeZoneIdentifier")
	var timeZoneIdentifier: String? = null,

    @JsonFieldName("DefaultCustomerFlow")
	var defaultCustomerFlow: String? = null,

    @JsonFieldName("IsLatePay")
	var isLatePay: Boolean = false,

    @JsonFieldName("LatePayDays")
	var latePayDays: Int = 0,

    @JsonFieldName("MerchantID")
	var merchantId: String? = null,

    @JsonFieldName("TicketFormat")
	var ticketFormat: String? = null,

    @JsonFieldName("PopularRatesExist")
	var popularRatesExist: Boolean = false,
)
