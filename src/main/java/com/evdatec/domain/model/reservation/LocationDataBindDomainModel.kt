/*
 * Holds one reservation location's settings as plain values: sender email, BCC and subject,
 * display text, address and contact strings, coordinates, time zone strings, and payment and flow
 * options, with no behavior beyond what a data class generates.
 */
package com.evdatec.domain.model.reservation

/**
 * Every property is a non-null var with no default, so each must be supplied at construction and
 * may be reassigned later; equality and hashing use all of them.
 */
data class LocationDataBindDomainModel(
    var lotFromEmail: String,
    var lotBCC: String,
    var lotEmailSubject: String,
    var lotReservationText: String,

    var name: String,
    var description: String,
    var address1: String,
    var address2: String,
    var city: String,
    var state: String,
    var zip: String,
    var phone: String,
    var fax: String,

    var operationMode: String,
    var url: String,

    var latitude: Double,
    var longitude: Double,
    var hasMonthly: Boolean,
    var region: String,
    var id: Long,
    var locNo: String,
    var defaultWidgetType: String,
    var inActive: Boolean,
    var minuteStep: Int,

    var timeZone: String,
    var timeZoneAbbr: String,
    var timeZoneUTC: String,
    var timeZoneIdentifier: String,

    var defaultCustomerFlow: String,
    var isLatePay: Boolean,
    var latePayDays: Int,
    var merchantId: String,
    var ticketFormat: String,
    var popularRatesExist: Boolean,
)
