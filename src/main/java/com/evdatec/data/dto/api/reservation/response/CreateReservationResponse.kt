package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so an instance can be built with no arguments, and any field never
 * set stays null, false or 0. A false flag or a resultCode of 0 therefore does not show that the
 * value was supplied. Amount and passNumberOfTimesUsed are strings, so numeric use needs parsing
 * that can fail. All properties are var, and the generated equals and hashCode read their current
 * values.
 */
data class CreateReservationResponse(
    @c_2("Error") var error: String? = null,
    @c_2("ResultCode") var resultCode: Int = 0,
    @c_2("DisplayErrorMessage") var displayErrorMessage: String? = null,
    @c_2("AnErrorOccurred") var anErrorOccurred: Boolean = false,
    @c_2("ReservationId") var reservationId: String? = null,

    @c_2("ConfirmationNumber") var confirmationNumber: String? = null,
    @c_2("ReferenceNumber") var referenceNumber: String? = null,

    @c_2("Amount") var amount: String? = null,

    @c_2("LocationId") var locationId: String? = null,
    @c_2("Location") var location: String? = null,

    @c_2("IsMobileDevice") var isMobileDevice: Boolean = false,
    @c_2("ReservationHtml") var reservationHtml: String? = null,
    @c_2("Status") var status: String? = null,
    @c_2("RateId") var rateId: String? = null,
    @c_2("CardLast4") var cardLast4: String? = null,
    @c_2("AuthorizationNumber") var authorizationNumber: String? = null,
    @c_2("TransactionId") var transactionId: String? = null,
    @c_2("MerchantRef") var merchantRef: String? = null,
    @c_2("ReturnText") var returnText: String? = null,
    @c_2("CurrencySymbol") var currencySymbol: String? = null,
    @c_2("OrderEmailAddress") var orderEmailAddress: String? = null,
    @c_2("CreatedDate") var createdDate: String? = null,
    @c_2("IsMultiUsePass") var isMultiUsePass: Boolean = false,
    @c_2("PassNumberOfTimesUsed") var passNumberOfTimesUsed: String? = null,
    @c_2("ParkingPassLink") var parkingPassLink: String? = null,
    @c_2("IsSeasonTicket") var isSeasonTicket: Boolean = false,
    @c_2("AllowExtend") var allowExtend: Boolean = false,
    @c_2("ResponseStatus") var responseStatus: Boolean = false,
    @c_2("IsMonthlyPass") var isMonthlyPass: Boolean = false,
    @c_2("PassKey") var passKey: String? = null,
    @c_2("AutoRenew") var autoRenew: Boolean = false,
    @c_2("IsMultipleVehicle") var isMultipleVehicle: Boolean = false,
    @c_2("IsEvent") var isEvent: Boolean = false,
    @c_2("OrderId") var orderId: String? = null,

    @c_2("ParkingPassUrls") var parkingPassUrls: List<ParkingPassUrl>? = null,
    @c_2("ParkingPassRequirements") var parkingPassRequirements: String? = null,
    @c_2("GoogleWalletURL") var googleWalletUrl: String? = null,
    @c_2("QRCodeData") var qrCodeData: QrCodeDataResponse? = null,
    @c_2("HTML3DS") var html3DS: String? = null,
    @c_2("ChallengeURL3DS") var challengeURL3DS: String? = null,
    @c_2("ChallengeData3DS") var challengeData3DS: String? = null,
)
