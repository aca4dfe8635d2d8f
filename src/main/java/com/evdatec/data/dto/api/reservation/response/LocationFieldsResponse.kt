package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class LocationFieldsResponse(
    @JsonFieldName("IsOutboundFlight")
    var isOutboundFlight: Boolean = false,
    @JsonFieldName("IsInboundFlight")
    var isInboundFlight: Boolean = false,
    @JsonFieldName("IsCVV")
    var isCVV: Boolean = false,
    @JsonFieldName("CardProcessor")
    var cardProcessor: String? = null,
    @JsonFieldName("IsCustomerSalutation")
    var isCustomerSalutation: Boolean = false,
    @JsonFieldName("IsFirstName")
    var isFirstName: Boolean = false,
    @JsonFieldName("IsLastName")
    var isLastName: Boolean = false,
    @JsonFieldName("IsCustomerAddress1")
    var isCustomerAddress1: Boolean = false,
    @JsonFieldName("IsCustomerAddress2")
    var isCustomerAddress2: Boolean = false,
    @JsonFieldName("IsCustomerCity")
    var isCustomerCity: Boolean = false,
    @JsonFieldName("IsCustomerState")
    var isCustomerState: Boolean = false,
    @JsonFieldName("IsCustomerZip")
    var isCustomerZip: Boolean = false,
    @JsonFieldName("IsCustomerCountry")
    var isCustomerCountry: Boolean = false,
    @JsonFieldName("IsCustomerMobileNumber")
    var isCustomerMobileNumber: Boolean = false,
    @JsonFieldName("IsVehicleLicencePlateState")
    var isVehicleLicencePlateState: Boolean = false,
    @JsonFieldName("IsVehicleName")
    var isVehicleName: Boolean = false,
    @JsonFieldName("IsVehicleMake")
    var isVehicleMake: Boolean = false,
    @JsonFieldName("IsVehicleModel")
    var isVehicleModel: Boolean = false,
    @JsonFieldName("IsVehicleColor")
    var isVehicleColor: Boolean = false,
    @JsonFieldName("IsVehicleLicencePlate")
    var isVehicleLicencePlate: Boolean = false,
    @JsonFieldName("AutoPopulateAddress")
    var autoPopulateAddress: Boolean = false,
    @JsonFieldName("PostCodeCaptureKey")
    var postCodeCaptureKey: String? = null,

    @JsonFieldName("TerminalIn")
    var terminalIn: String? = null,
    @JsonFieldName("TerminalOut")
    var terminalOut: String? = null,
    @JsonFieldName("TerminalOutFeeExemptions")
    var terminalOutFeeExemptions: String? = null,

    @JsonFieldName("TerminalOutFee")
    var terminalOutFee: Double = 0.0,
    @JsonFieldName("IsCombineFee")
    var isCombineFee: Boolean = false,
    @JsonFieldName("CombineFeeName")
    var combineFeeName: String? = null,

    @JsonFieldName("TermsAndConditions")
    var termsAndConditions: String? = null,
    @JsonFieldName("ConfirmationDocument")
    var confirmationDocument: String? = null,

    @JsonFieldName("DefaultWidgetType")
    var defaultWidgetType: String? = null,
    @JsonFieldName("CurrencySymbol")
    var currencySymbol: String? = null,

    @JsonFieldName("IsAdmin")
    var isAdmin: Boolean = false,
    @JsonFieldName("ReceiveMarketingInfo")
    var receiveMarketingInfo: Boolean = false,
    @JsonFieldName("CurrencyMode")
    var currencyMode: String? = null,
    @JsonFieldName("MobileNumberMandatory")
    var mobileNumberMandatory: Boolean = false,
    @JsonFieldName("AccountCCMandatory")
    var accountCcMandatory: Boolean = false
)
