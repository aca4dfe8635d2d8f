package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so calling the constructor with no arguments is valid. Any
 * argument left out reads as null, false or 0. That means a resultCode of 0 or a false
 * anErrorOccurred can't, by itself, be told apart from a value that was never supplied. Amounts
 * and dates stay as strings, and nothing here parses or checks them. Each property is a var and is
 * part of the generated equals and hashCode. Changing one after storing the object in a hash-based
 * set or map changes its hash, so lookups can then miss it.
 */
data class ReservationItemResponse(
    @c_2("Error") var error: String? = null,
    @c_2("ResultCode") var resultCode: Int = 0,
    @c_2("DisplayErrorMessage") var displayErrorMessage: String? = null,
    @c_2("AnErrorOccurred") var anErrorOccurred: Boolean = false,
    @c_2("ReservationId") var reservationId: String? = null,
    @c_2("ConfirmationNumber") var confirmationNumber: String? = null,
    @c_2("ReferenceNumber") var referenceNumber: String? = null,
    @c_2("Amount") var amount: String? = null,
    @c_2("FromDate") var fromDate: String? = null,
    @c_2("ToDate") var toDate: String? = null,
    @c_2("StayFrom") var stayFrom: String? = null,
    @c_2("StayTo") var stayTo: String? = null,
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
    @c_2("CurrencyCode") var currencyCode: String? = null,
    @c_2("OrderEmailAddress") var orderEmailAddress: String? = null,
    @c_2("CreatedDate") var createdDate: String? = null,
    @c_2("IsMultiUsePass") var isMultiUsePass: Boolean = false,
    @c_2("PassNumberOfTimesUsed") var passNumberOfTimesUsed: Int = 0,
    @c_2("ParkingPassLink") var parkingPassLink: String? = null,
    @c_2("IsSeasonTicket") var isSeasonTicket: Boolean = false,
    @c_2("AllowExtend") var allowExtend: Boolean = false,
    @c_2("ResponseStatus") var responseStatus: Boolean = false,
    @c_2("ShowParkingPass") var showParkingPass: Boolean = false,
    @c_2("IsMonthlyPass") var isMonthlyPass: Boolean = false,
    @c_2("PassKey") var passKey: String? = null,
    @c_2("PromptAutoRenew") var promptAutoRenew: Boolean = false,
    @c_2("AutoRenew") var autoRenew: Boolean = false,
    @c_2("IsMultipleVehicle") var isMultipleVehicle: Boolean = false,
    @c_2("IsEvent") var isEvent: Boolean = false,
    @c_2("RateName") var rateName: String? = null,
    @c_2("Vehicles") var vehicles: List<ReservationItemVehicleRequest>? = null,
    @c_2("StartDateISO") var startDateISO: String? = null,
    @c_2("EndDateISO") var endDateISO: String? = null,
    @c_2("WaitingListKey") var waitingListKey: String? = null,
    @c_2("WaitingListNumber") var waitingListNumber: String? = null,
    @c_2("ReservationWindow") var reservationWindow: Int = 0,
    @c_2("ExpiryDateISO") var expiryDateISO: String? = null,
    @c_2("CreatedDateISO") var createdDateISO: String? = null,
    @c_2("TimeZoneIdentifier") var timeZoneIdentifier: String? = null,
    @c_2("CanCancel") var canCancel: Boolean = false,
    @c_2("CanAmend") var canAmend: Boolean = false,
    @c_2("AllowEditVehicle") var allowEditVehicle: Boolean = false,
    @c_2("RateType") var rateType: String? = null,
    @c_2("PromoCode") var promoCode: String? = null,
    @c_2("PromoCodeAmount") var promoCodeAmount: String? = null,
    @c_2("IsPreauth") var isPreAuth: Boolean = false,
    @c_2("TicketlessEntryAvailable") var isTicketlessEntryAvailable: Boolean = false,
    @c_2("GoogleWalletURL")var googleWalletUrl: String? = null
)
