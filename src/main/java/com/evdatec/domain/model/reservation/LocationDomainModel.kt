/*
 * Holds one location's reservation settings as a flat set of mutable values: Boolean flags,
 * optional text settings such as card processor, terminals, fee names, terms and currency, and a
 * single Float fee amount.
 */
package com.evdatec.domain.model.reservation

/**
 * Every one of the 36 properties has a default of false, null or 0f, so a no-argument instance has
 * every flag off and every text setting absent. As a data class, equals, hashCode and copy cover
 * all 36 values, and because each is a var, a value can change after construction.
 */
data class LocationDomainModel(
    var isOutboundFlight: Boolean = false,
    var isInboundFlight: Boolean = false,
    var isCVV: Boolean = false,
    var cardProcessor: String? = null,
    var isCustomerSalutation: Boolean = false,
    var isFirstName: Boolean = false,

    var isLastName: Boolean = false,
    var isCustomerAddress1: Boolean = false,
    var isCustomerAddress2: Boolean = false,
    var isCustomerCity: Boolean = false,
    var isCustomerState: Boolean = false,

    var isCustomerZip: Boolean = false,
    var isCustomerCountry: Boolean = false,
    var isCustomerMobileNumber: Boolean = false,
    var isVehicleLicencePlateState: Boolean = false,
    var isVehicleName: Boolean = false,

    var isVehicleMake: Boolean = false,
    var isVehicleModel: Boolean = false,
    var isVehicleColor: Boolean = false,
    var isVehicleLicencePlate: Boolean = false,
    var autoPopulateAddress: Boolean = false,

    var postCodeCaptureKey: String? = null,
    var terminalIn: String? = null,
    var terminalOut: String? = null,
    var terminalOutFeeExemptions: String? = null,
    var terminalOutFee: Float = 0f,

    var isCombineFee: Boolean = false,
    var combineFeeName: String? = null,
    var termsAndConditions: String? = null,
    var defaultWidgetType: String? = null,
    var currencySymbol: String? = null,

    var isAdmin: Boolean = false,
    var receiveMarketingInfo: Boolean = false,
    var currencyCode: String? = null,
    var mobileNumberMandatory: Boolean = false,
    var accountCCMandatory: Boolean = false,
)
