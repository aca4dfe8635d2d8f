/*
 * Holds the server's JSON reply to a reservation-creation request as a Gson-mapped Kotlin data
 * class. Each property is bound to its exact, case-sensitive JSON key by @SerializedName, so a
 * renamed Kotlin property still reads the same key. The class has no logic: the reply's error
 * details, reservation, payment and pass values, and optional 3-D Secure strings all arrive side
 * by side in one flat object, plus two nested objects.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use. A key missing from the JSON therefore keeps its default: null for strings, lists and
 * nested objects, 0 for resultCode, and false for every Boolean. Amount and PassNumberOfTimesUsed
 * are read as text rather than numbers, so callers must parse them before doing arithmetic. All
 * properties are var, so any code holding an instance can change it after parsing.
 */
data class CreateReservationResponse(
    @SerializedName("Error") var error: String? = null,
    @SerializedName("ResultCode") var resultCode: Int = 0,
    @SerializedName("DisplayErrorMessage") var displayErrorMessage: String? = null,
    @SerializedName("AnErrorOccurred") var anErrorOccurred: Boolean = false,
    @SerializedName("ReservationId") var reservationId: String? = null,

    @SerializedName("ConfirmationNumber") var confirmationNumber: String? = null,
    @SerializedName("ReferenceNumber") var referenceNumber: String? = null,

    @SerializedName("Amount") var amount: String? = null,

    @SerializedName("LocationId") var locationId: String? = null,
    @SerializedName("Location") var location: String? = null,

    @SerializedName("IsMobileDevice") var isMobileDevice: Boolean = false,
    @SerializedName("ReservationHtml") var reservationHtml: String? = null,
    @SerializedName("Status") var status: String? = null,
    @SerializedName("RateId") var rateId: String? = null,
    @SerializedName("CardLast4") var cardLast4: String? = null,
    @SerializedName("AuthorizationNumber") var authorizationNumber: String? = null,
    @SerializedName("TransactionId") var transactionId: String? = null,
    @SerializedName("MerchantRef") var merchantRef: String? = null,
    @SerializedName("ReturnText") var returnText: String? = null,
    @SerializedName("CurrencySymbol") var currencySymbol: String? = null,
    @SerializedName("OrderEmailAddress") var orderEmailAddress: String? = null,
    @SerializedName("CreatedDate") var createdDate: String? = null,
    @SerializedName("IsMultiUsePass") var isMultiUsePass: Boolean = false,
    @SerializedName("PassNumberOfTimesUsed") var passNumberOfTimesUsed: String? = null,
    @SerializedName("ParkingPassLink") var parkingPassLink: String? = null,
    @SerializedName("IsSeasonTicket") var isSeasonTicket: Boolean = false,
    @SerializedName("AllowExtend") var allowExtend: Boolean = false,
    @SerializedName("ResponseStatus") var responseStatus: Boolean = false,
    @SerializedName("IsMonthlyPass") var isMonthlyPass: Boolean = false,
    @SerializedName("PassKey") var passKey: String? = null,
    @SerializedName("AutoRenew") var autoRenew: Boolean = false,
    @SerializedName("IsMultipleVehicle") var isMultipleVehicle: Boolean = false,
    @SerializedName("IsEvent") var isEvent: Boolean = false,
    @SerializedName("OrderId") var orderId: String? = null,

    @SerializedName("ParkingPassUrls") var parkingPassUrls: List<ParkingPassUrl>? = null,
    @SerializedName("ParkingPassRequirements") var parkingPassRequirements: String? = null,
    @SerializedName("GoogleWalletURL") var googleWalletUrl: String? = null,
    @SerializedName("QRCodeData") var qrCodeData: QrCodeDataResponse? = null,
    @SerializedName("HTML3DS") var html3DS: String? = null,
    @SerializedName("ChallengeURL3DS") var challengeURL3DS: String? = null,
    @SerializedName("ChallengeData3DS") var challengeData3DS: String? = null,
)
