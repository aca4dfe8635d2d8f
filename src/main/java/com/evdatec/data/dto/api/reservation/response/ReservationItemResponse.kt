/*
 * Holds one reservation record parsed from JSON by Gson, with the error and status fields that
 * come in the same object as the booking details. Each SerializedName string fixes the JSON key,
 * so renaming a Kotlin property leaves the wire format unchanged, but editing an annotation string
 * breaks the mapping. Some keys differ from their property names: IsPreauth maps to isPreAuth,
 * TicketlessEntryAvailable to isTicketlessEntryAvailable, and GoogleWalletURL to googleWalletUrl.
 * The class does no checking, so callers must read fields such as anErrorOccurred themselves.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also makes a no-argument
 * constructor, and Gson can use it to create the object. As a result, a key missing from the JSON
 * keeps its default: null for strings and Vehicles, false for flags, and 0 for ResultCode,
 * PassNumberOfTimesUsed and ReservationWindow. A missing flag therefore looks the same as false,
 * and a missing ResultCode looks the same as 0. Amounts and dates stay as raw strings and are not
 * parsed here. The properties are vars, so they can change after parsing, and data-class equality
 * compares every one of them.
 */
data class ReservationItemResponse(
    @SerializedName("Error") var error: String? = null,
    @SerializedName("ResultCode") var resultCode: Int = 0,
    @SerializedName("DisplayErrorMessage") var displayErrorMessage: String? = null,
    @SerializedName("AnErrorOccurred") var anErrorOccurred: Boolean = false,
    @SerializedName("ReservationId") var reservationId: String? = null,
    @SerializedName("ConfirmationNumber") var confirmationNumber: String? = null,
    @SerializedName("ReferenceNumber") var referenceNumber: String? = null,
    @SerializedName("Amount") var amount: String? = null,
    @SerializedName("FromDate") var fromDate: String? = null,
    @SerializedName("ToDate") var toDate: String? = null,
    @SerializedName("StayFrom") var stayFrom: String? = null,
    @SerializedName("StayTo") var stayTo: String? = null,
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
    @SerializedName("CurrencyCode") var currencyCode: String? = null,
    @SerializedName("OrderEmailAddress") var orderEmailAddress: String? = null,
    @SerializedName("CreatedDate") var createdDate: String? = null,
    @SerializedName("IsMultiUsePass") var isMultiUsePass: Boolean = false,
    @SerializedName("PassNumberOfTimesUsed") var passNumberOfTimesUsed: Int = 0,
    @SerializedName("ParkingPassLink") var parkingPassLink: String? = null,
    @SerializedName("IsSeasonTicket") var isSeasonTicket: Boolean = false,
    @SerializedName("AllowExtend") var allowExtend: Boolean = false,
    @SerializedName("ResponseStatus") var responseStatus: Boolean = false,
    @SerializedName("ShowParkingPass") var showParkingPass: Boolean = false,
    @SerializedName("IsMonthlyPass") var isMonthlyPass: Boolean = false,
    @SerializedName("PassKey") var passKey: String? = null,
    @SerializedName("PromptAutoRenew") var promptAutoRenew: Boolean = false,
    @SerializedName("AutoRenew") var autoRenew: Boolean = false,
    @SerializedName("IsMultipleVehicle") var isMultipleVehicle: Boolean = false,
    @SerializedName("IsEvent") var isEvent: Boolean = false,
    @SerializedName("RateName") var rateName: String? = null,
    @SerializedName("Vehicles") var vehicles: List<ReservationItemVehicleRequest>? = null,
    @SerializedName("StartDateISO") var startDateISO: String? = null,
    @SerializedName("EndDateISO") var endDateISO: String? = null,
    @SerializedName("WaitingListKey") var waitingListKey: String? = null,
    @SerializedName("WaitingListNumber") var waitingListNumber: String? = null,
    @SerializedName("ReservationWindow") var reservationWindow: Int = 0,
    @SerializedName("ExpiryDateISO") var expiryDateISO: String? = null,
    @SerializedName("CreatedDateISO") var createdDateISO: String? = null,
    @SerializedName("TimeZoneIdentifier") var timeZoneIdentifier: String? = null,
    @SerializedName("CanCancel") var canCancel: Boolean = false,
    @SerializedName("CanAmend") var canAmend: Boolean = false,
    @SerializedName("AllowEditVehicle") var allowEditVehicle: Boolean = false,
    @SerializedName("RateType") var rateType: String? = null,
    @SerializedName("PromoCode") var promoCode: String? = null,
    @SerializedName("PromoCodeAmount") var promoCodeAmount: String? = null,
    @SerializedName("IsPreauth") var isPreAuth: Boolean = false,
    @SerializedName("TicketlessEntryAvailable") var isTicketlessEntryAvailable: Boolean = false,
    @SerializedName("GoogleWalletURL")var googleWalletUrl: String? = null
)
