package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Maps one reservation item to the upper-case wire keys given in each SerializedName, so a Kotlin
 * property can be renamed freely but an annotation string cannot change without changing the
 * payload's key. Every property is a var with a default, so an item can be built empty and filled
 * in step by step. Strings, nested objects and the vehicle list start as null. Amounts start at 0,
 * flags at false and vehicleId at 0. Browser colour depth starts at 32 while screen height, width
 * and time zone start at 0, so an item whose browser fields are never set still holds those
 * numbers. PRMAMT is typed as a String, unlike the Float amounts beside it, so a promo amount is
 * passed as text. Because this is a data class, the generated toString, equals and hashCode cover
 * every property, the card number, expiry and CVV fields included. The suppression keeps the
 * naming check quiet for property names such as iSOLanguageCode.
 */
@Suppress("VariableNaming")
data class ReservationRequestItem(
  @SerializedName("WIDGETTYPE")
  var widgetType: String? = null,
  @SerializedName("SCKEY")
  var scKey: String? = null,
  @SerializedName("LOC")
  var locationId: String? = null,
  @SerializedName("RATEID")
  var rateId: String? = null,
  @SerializedName("RATENAME")
  var rateName: String? = null,
  @SerializedName("RATETABLE")
  var rateTable: String? = null,
  @SerializedName("FD")
  var dateFrom: String? = null,
  @SerializedName("TD")
  var dateTo: String? = null,
  @SerializedName("ACTUALFDATE")
  var actualDateFrom: String? = null,
  @SerializedName("ACTUALTODATE")
  var actualDateTo: String? = null,
  @SerializedName("EVENTID")
  var eventId: String? = null,
  @SerializedName("TAXFREEAMOUNT")
  var taxFreeAmount: Float = 0F,
  @SerializedName("INVOICE")
  var invoice: Boolean = false,
  @SerializedName("AGENTID")
  var agentId: String? = null,
  @SerializedName("ISOLANGCODE")
  var iSOLanguageCode: String? = null,
  @SerializedName("ORDERTOTAL")
  var orderTotal: Float = 0F,
  @SerializedName("RECIVEMRKTNGINFO")
  var receiveMarketingInfo: Boolean = false,
  @SerializedName("GROSSAMOUNT")
  var grossAmount: Float = 0F,
  @SerializedName("PARKFEE")
  var parkFee: Float = 0F,
  @SerializedName("ISMULTIUSEPASS")
  var isMultiUsePass: Boolean = false,
  @SerializedName("SALUTATION")
  var salutation: String? = null,
  @SerializedName("PKRFNAME")
  var parkerFirstName: String? = null,
  @SerializedName("PKRLNAME")
  var parkerLastName: String? = null,
  @SerializedName("PKRADDR1")
  var parkerAddress1: String? = null,
  @SerializedName("PKRADDR2")
  var parkerAddress2: String? = null,
  @SerializedName("PKRCITY")
  var parkerCity: String? = null,
  @SerializedName("PKRSTATE")
  var parkerState: String? = null,
  @SerializedName("PKRZIP")
  var parkerZip: String? = null,
  @SerializedName("PKRDISTRICT")
  var parkerDistrict: String? = null,
  @SerializedName("PKRNUMBER")
  var parkerStreetNr: String? = null,
  @SerializedName("PKRMOB")
  var parkerMobile: String? = null,
  @SerializedName("PKREMAIL")
  var parkerEmail: String? = null,
  @SerializedName("CARDZIP")
  var zipcode: String? = null,
  @SerializedName("CARDSTREETADDRESS")
  var address: String? = null,
  @SerializedName("LP")
  var licensePlate: String? = null,
  @SerializedName("LPS")
  var licensePlateState: String? = null,
  @SerializedName("VEHID")
  var vehicleId: Long = 0L,
  @SerializedName("VCLR")
  var vehicleColor: String? = null,
  @SerializedName("VMKE")
  var vehicleMake: String? = null,
  @SerializedName("VMDL")
  var vehicleModel: String? = null,
  @SerializedName("EM")
  var emailAccountHolder: String? = null,
  @SerializedName("INBOUNDFLGTNO")
  var inboundFlightNumber: String? = null,
  @SerializedName("OUTBOUNDFLGTNO")
  var outboundFlightNumber: String? = null,
  @SerializedName("TRMNLOUT")
  var terminalOut: String? = null,
  @SerializedName("TRMNLRTURN")
  var terminalReturn: String? = null,
  @SerializedName("PNF")
  var payerFullName: String? = null,
  @SerializedName("ZIP")
  var zip: String? = null,
  @SerializedName("CRDPRCSR")
  var cardProcessor: String? = null,
  @SerializedName("CRDTYPE")
  var cardType: String? = null,
  @SerializedName("PN")
  var cardPinNumber: String? = null,
  @SerializedName("EXP")
  var cardExpirationDate: String? = null,
  @SerializedName("CVV")
  var cardCvv: String? = null,
  @SerializedName("MRCHNTREF")
  var merchantRef: String? = null,
  @SerializedName("TXNID")
  var txnId: String? = null,
  @SerializedName("AUTHNUM")
  var authNumber: String? = null,
  @SerializedName("CRDLAST4")
  var cardLast4: String? = null,
  @SerializedName("CRDNAME")
  var cardName: String? = null,
  @SerializedName("CCID")
  var ccId: String? = null,
  @SerializedName("PRMCODE")
  var promoCode: String? = null,
  @SerializedName("PRMAMT")
  var prmamt: String? =null,
  @SerializedName("RESERVATIONOPTION")
  var reservationOption: String?=null,
  @SerializedName("ISAUTORNW")
  var isAutoRenew: Boolean = false,
  @SerializedName("WIDGETKEY")
  var widgetKey: String? = null,
  @SerializedName("DLVRYNAME")
  var deliveryName: String? = null,
  @SerializedName("DLVRYADDR1")
  var deliveryAddress1: String? = null,
  @SerializedName("DLVRYADDR2")
  var deliveryAddress2: String? = null,
  @SerializedName("DLVRYCITY")
  var deliveryCity: String? = null,
  @SerializedName("DLVRYSTATE")
  var deliveryState: String? = null,
  @SerializedName("DLVRYZIP")
  var deliveryZip: String? = null,
  @SerializedName("DLVRDISTRICT")
  var deliveryDistrict: String? = null,
  @SerializedName("DLVRNUMBER")
  var deliveryStreetNr: String? = null,
  @SerializedName("VEHLIST")
  var vehicleList: List<ReservationVehicleRequest>? = null,
  @SerializedName("WLKEY")
  var wlKey: String? = null,
  @SerializedName("CARTPAYMENTUPDATEINFO")
  var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,
  @SerializedName("BOLETOPAYMENTINFO")
  var boletoPaymentInfo: BoletoPaymentInfoRequest? = null,
  @SerializedName("CUSTOMERFLOWTYPE")
  var customerFlowType: String? = null,
  @SerializedName("STARTEDWITHPRODUCTID")
  var startedWithProductId: String? = null,
  @SerializedName("PMTMHD")
  var paymentMethod: String? = null,
  @SerializedName("BROWSERCOLORDEPTH")
  var browserColorDepth: Int? = 32,
  @SerializedName("BROWSERJAVAENABLED")
  var browserJavaEnabled: Boolean = false,
  @SerializedName("BROWSERLANGUAGE")
  var browserLanguageCode: String? = null,
  @SerializedName("BROWSERSCREENHEIGHT")
  var browserScreenHeight: Int? = 0,
  @SerializedName("BROWSERSCREENWIDTH")
  var browserScreenWidth: Int? = 0,
  @SerializedName("BROWSERTIMEZONE")
  var browserTimeZone: Int? = 0,
  @SerializedName("BROWSERIPADDRESS")
  var browserIpAddress: String? = null,
  @SerializedName("ENABLE3DS")
  var enable3DS: Boolean = false,
)
