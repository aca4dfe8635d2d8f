/*
 * Holds one location's record from a reservation API response, with each property filled by Gson
 * from the PascalCase JSON key named in its annotation.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can then build the object with these defaults and overwrite only the keys present in the
 * JSON. A missing key therefore reads as null for strings, 0.0 for coordinates, 0 for ID and
 * LatePayDays, and false for flags, so a real 0.0 latitude looks the same as an absent one.
 * minuteStep is the only nullable number: an absent key leaves 0, but an explicit JSON null stores
 * null. Because the properties are vars, equals and hashCode follow their current values.
 */
data class LocationDataBindResponse(
    @SerializedName("LotFromEmail")
	var lotFromEmail: String? = null,

    @SerializedName("LotBCC")
	var lotBCC: String? = null,

    @SerializedName("LotEmailSubject")
	var lotEmailSubject: String? = null,

    @SerializedName("LotReservationText")
	var lotReservationText: String? = null,

    @SerializedName("Name")
	var name: String? = null,

    @SerializedName("Description")
	var description: String? = null,

    @SerializedName("Address1")
	var address1: String? = null,

    @SerializedName("Address2")
	var address2: String? = null,

    @SerializedName("City")
	var city: String? = null,

    @SerializedName("State")
	var state: String? = null,

    @SerializedName("Zip")
	var zip: String? = null,

    @SerializedName("Phone")
	var phone: String? = null,

    @SerializedName("Fax")
	var fax: String? = null,

    @SerializedName("OperationMode")
	var operationMode: String? = null,

    @SerializedName("URL")
	var url: String? = null,

    @SerializedName("Latitude")
	var latitude: Double = 0.0,

    @SerializedName("Longitude")
	var longitude: Double = 0.0,

    @SerializedName("HasMonthly")
	var hasMonthly: Boolean = false,

    @SerializedName("Region")
	var region: String? = null,

    @SerializedName("ID")
	var id: Long = 0,

    @SerializedName("LocNo")
	var locNo: String? = null,

    @SerializedName("DefaultWidgetType")
	var defaultWidgetType: String? = null,

    @SerializedName("InActive")
	var inActive: Boolean = false,

    @SerializedName("MinuteStep")
	var minuteStep: Int? = 0,

    @SerializedName("TimeZone")
	var timeZone: String? = null,

    @SerializedName("TimeZoneAbbr")
	var timeZoneAbbr: String? = null,

    @SerializedName("TimeZoneUTC")
	var timeZoneUTC: String? = null,

    @SerializedName("TimeZoneIdentifier")
	var timeZoneIdentifier: String? = null,

    @SerializedName("DefaultCustomerFlow")
	var defaultCustomerFlow: String? = null,

    @SerializedName("IsLatePay")
	var isLatePay: Boolean = false,

    @SerializedName("LatePayDays")
	var latePayDays: Int = 0,

    @SerializedName("MerchantID")
	var merchantId: String? = null,

    @SerializedName("TicketFormat")
	var ticketFormat: String? = null,

    @SerializedName("PopularRatesExist")
	var popularRatesExist: Boolean = false,
)
