/*
 * Holds one JSON response body that Gson parses through the SerializedName keys: mostly Boolean
 * flags, plus several optional strings and one Float fee amount. Each key differs from its Kotlin
 * property only by a leading capital letter. Renaming a property therefore leaves parsing
 * unchanged, but editing an annotation value changes which key is read.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * calls it and then sets fields by reflection, so any key missing from the JSON keeps its default
 * of false, null or 0f instead of causing an error. The String properties are nullable and callers
 * must handle null. terminalOutFee is a Float, so a JSON number is rounded to single precision.
 * Because the properties are var, a parsed instance can be changed later, and equals, hashCode and
 * copy cover all of them.
 */
data class LocationDataResponse (
    @SerializedName("IsOutboundFlight")
    var isOutboundFlight: Boolean = false,
    @SerializedName("IsInboundFlight")
    var isInboundFlight: Boolean = false,
    @SerializedName("IsCVV")
    var isCVV: Boolean = false,
    @SerializedName("CardProcessor")
    var cardProcessor: String? = null,
    @SerializedName("IsCustomerSalutation")
    var isCustomerSalutation: Boolean = false,
    @SerializedName("IsFirstName")
    var isFirstName: Boolean = false,
    @SerializedName("IsLastName")
    var isLastName: Boolean = false,
    @SerializedName("IsCustomerAddress1")
    var isCustomerAddress1: Boolean = false,
    @SerializedName("IsCustomerAddress2")
    var isCustomerAddress2: Boolean = false,
    @SerializedName("IsCustomerCity")
    var isCustomerCity: Boolean = false,
    @SerializedName("IsCustomerState")
    var isCustomerState: Boolean = false,
    @SerializedName("IsCustomerZip")
    var isCustomerZip: Boolean = false,
    @SerializedName("IsCustomerCountry")
    var isCustomerCountry: Boolean = false,
    @SerializedName("IsCustomerMobileNumber")
    var isCustomerMobileNumber: Boolean = false,
    @SerializedName("IsVehicleLicencePlateState")
    var isVehicleLicencePlateState: Boolean = false,
    @SerializedName("IsVehicleName")
    var isVehicleName: Boolean = false,
    @SerializedName("IsVehicleMake")
    var isVehicleMake: Boolean = false,
    @SerializedName("IsVehicleModel")
    var isVehicleModel: Boolean = false,
    @SerializedName("IsVehicleColor")
    var isVehicleColor: Boolean = false,
    @SerializedName("IsVehicleLicencePlate")
    var isVehicleLicencePlate: Boolean = false,
    @SerializedName("AutoPopulateAddress")
    var autoPopulateAddress: Boolean = false,
    @SerializedName("PostCodeCaptureKey")
    var postCodeCaptureKey: String? = null,
    @SerializedName("TerminalIn")
    var terminalIn: String? = null,
    @SerializedName("TerminalOut")
    var terminalOut: String? = null,
    @SerializedName("TerminalOutFeeExemptions")
    var terminalOutFeeExemptions: String? = null,
    @SerializedName("TerminalOutFee")
    var terminalOutFee: Float = 0f,
    @SerializedName("IsCombineFee")
    var isCombineFee: Boolean = false,
    @SerializedName("CombineFeeName")
    var combineFeeName: String? = null,
    @SerializedName("TermsAndConditions")
    var termsAndConditions: String? = null,
    @SerializedName("DefaultWidgetType")
    var defaultWidgetType: String? = null,
    @SerializedName("CurrencySymbol")
    var currencySymbol: String? = null,
    @SerializedName("IsAdmin")
    var isAdmin: Boolean = false,
    @SerializedName("ReceiveMarketingInfo")
    var receiveMarketingInfo: Boolean = false,
    @SerializedName("CurrencyCode")
    var currencyCode: String? = null,
    @SerializedName("MobileNumberMandatory")
    var mobileNumberMandatory: Boolean = false,
    @SerializedName("AccountCCMandatory")
    var accountCCMandatory: Boolean = false
)
