package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so a key absent from the payload leaves false, null or 0f in
 * place. Because all parameters have defaults, Kotlin also emits a no-argument constructor. The
 * strings stay nullable, so readers must handle null, and terminalOutFee is a Float, so it carries
 * binary rounding. Fields are var in a data class, so equals and hashCode follow current values
 * and change when a field is reassigned.
 */
data class LocationDataResponse (
    @c_2("IsOutboundFlight")
    var isOutboundFlight: Boolean = false,
    @c_2("IsInboundFlight")
    var isInboundFlight: Boolean = false,
    @c_2("IsCVV")
    var isCVV: Boolean = false,
    @c_2("CardProcessor")
    var cardProcessor: String? = null,
    @c_2("IsCustomerSalutation")
    var isCustomerSalutation: Boolean = false,
    @c_2("IsFirstName")
    var isFirstName: Boolean = false,
    @c_2("IsLastName")
    var isLastName: Boolean = false,
    @c_2("IsCustomerAddress1")
    var isCustomerAddress1: Boolean = false,
    @c_2("IsCustomerAddress2")
    var isCustomerAddress2: Boolean = false,
    @c_2("IsCustomerCity")
    var isCustomerCity: Boolean = false,
    @c_2("IsCustomerState")
    var isCustomerState: Boolean = false,
    @c_2("IsCustomerZip")
    var isCustomerZip: Boolean = false,
    @c_2("IsCustomerCountry")
    var isCustomerCountry: Boolean = false,
    @c_2("IsCustomerMobileNumber")
    var isCustomerMobileNumber: Boolean = false,
    @c_2("IsVehicleLicencePlateState")
    var isVehicleLicencePlateState: Boolean = false,
    @c_2("IsVehicleName")
    var isVehicleName: Boolean = false,
    @c_2("IsVehicleMake")
    var isVehicleMake: Boolean = false,
    @c_2("IsVehicleModel")
    var isVehicleModel: Boolean = false,
    @c_2("IsVehicleColor")
    var isVehicleColor: Boolean = false,
    @c_2("IsVehicleLicencePlate")
    var isVehicleLicencePlate: Boolean = false,
    @c_2("AutoPopulateAddress")
    var autoPopulateAddress: Boolean = false,
    @c_2("PostCodeCaptureKey")
    var postCodeCaptureKey: String? = null,
    @c_2("TerminalIn")
    var terminalIn: String? = null,
    @c_2("TerminalOut")
    var terminalOut: String? = null,
    @c_2("TerminalOutFeeExemptions")
    var terminalOutFeeExemptions: String? = null,
    @c_2("TerminalOutFee")
    var terminalOutFee: Float = 0f,
    @c_2("IsCombineFee")
    var isCombineFee: Boolean = false,
    @c_2("CombineFeeName")
    var combineFeeName: String? = null,
    @c_2("TermsAndConditions")
    var termsAndConditions: String? = null,
    @c_2("DefaultWidgetType")
    var defaultWidgetType: String? = null,
    @c_2("CurrencySymbol")
    var currencySymbol: String? = null,
    @c_2("IsAdmin")
    var isAdmin: Boolean = false,
    @c_2("ReceiveMarketingInfo")
    var receiveMarketingInfo: Boolean = false,
    @c_2("CurrencyCode")
    var currencyCode: String? = null,
    @c_2("MobileNumberMandatory")
    var mobileNumberMandatory: Boolean = false,
    @c_2("AccountCCMandatory")
    var accountCCMandatory: Boolean = false
)
