package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps one reservation item to the upper-case wire keys given in each JsonFieldName, so a Kotlin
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
  @JsonFieldName("WIDGETTYPE")
  var widgetType: String? = null,
  @JsonFieldName("SCKEY")
  var scKey: String? = null,
  @JsonFieldName("LOC")
  var locationId: String? = null,
  @JsonFieldName("RATEID")
  var rateId: String? = null,
  @JsonFieldName("RATENAME")
  var rateName: String? = null,
  @JsonFieldName("RATETABLE")
  var rateTable: String? = null,
  @JsonFieldName("FD")
  var dateFrom: String? = null,
  @JsonFieldName("TD")
  var dateTo: String? = null,
  @JsonFieldName("ACTUALFDATE")
  var actualDateFrom: String? = null,
  @JsonFieldName("ACTUALTODATE")
  var actualDateTo: String? = null,
  @JsonFieldName("EVENTID")
  var eventId: String? = null,
  @JsonFieldName("TAXFREEAMOUNT")
  var taxFreeAmount: Float = 0F,
  @JsonFieldName("INVOICE")
  var invoice: Boolean = false,
  @JsonFieldName("AGENTID")
  var agentId: String? = null,
  @JsonFieldName("ISOLANGCODE")
  var iSOLanguageCode: String? = null,
  @JsonFieldName("ORDERTOTAL")
  var orderTotal: Float = 0F,
  @JsonFieldName("RECIVEMRKTNGINFO")
  var receiveMarketingInfo: Boolean = false,
  @JsonFieldName("GROSSAMOUNT")
  var grossAmount: Float = 0F,
  @JsonFieldName("PARKFEE")
  var parkFee: Float = 0F,
  @JsonFieldName("ISMULTIUSEPASS")
  var isMultiUsePass: Boolean = false,
  @JsonFieldName("SALUTATION")
  var salutation: String? = null,
  @JsonFieldName("PKRFNAME")
  var parkerFirstName: String? = null,
  @JsonFieldName("PKRLNAME")
  var parkerLastName: String? = null,
  @JsonFieldName("PKRADDR1")
  var parkerAddress1: String? = null,
  @JsonFieldName("PKRADDR2")
  var parkerAddress2: String? = null,
  @JsonFieldName("PKRCITY")
  var parkerCity: String? = null,
  @JsonFieldName("PKRSTATE")
  var parkerState: String? = null,
  @JsonFieldName("PKRZIP")
  var parkerZip: String? = null,
  @JsonFieldName("PKRDISTRICT")
  var parkerDistrict: String? = null,
  @JsonFieldName("PKRNUMBER")
  var parkerStreetNr: String? = null,
  @JsonFieldName("PKRMOB")
  var parkerMobile: String? = null,
  @JsonFieldName("PKREMAIL")
  var parkerEmail: String? = null,
  @JsonFieldName("CARDZIP")
  var zipcode: String? = null,
  @JsonFieldName("CARDSTREETADDRESS")
  var address: String? = null,
  @JsonFieldName("LP")
  var licensePlate: String? = null,
  @JsonFieldName("LPS")
  var licensePlateState: String? = null,
  @JsonFieldName("VEHID")
  var vehicleId: Long = 0L,
  @JsonFieldName("VCLR")
  var vehicleColor: String? = null,
  @JsonFieldName("VMKE")
  var vehicleMake: String? = null,
  @JsonFieldName("VMDL")
  var vehicleModel: String? = null,
  @JsonFieldName("EM")
  var emailAccountHolder: String? = null,
  @JsonFieldName("INBOUNDFLGTNO")
  var inboundFlightNumber: String? = null,
  @JsonFieldName("OUTBOUNDFLGTNO")
  var outboundFlightNumber: String? = null,
  @JsonFieldName("TRMNLOUT")
  var terminalOut: String? = null,
  @JsonFieldName("TRMNLRTURN")
  var terminalReturn: String? = null,
  @JsonFieldName("PNF")
  var payerFullName: String? = null,
  @JsonFieldName("ZIP")
  var zip: String? = null,
  @JsonFieldName("CRDPRCSR")
  var cardProcessor: String? = null,
  @JsonFieldName("CRDTYPE")
  var cardType: String? = null,
  @JsonFieldName("PN")
  var cardPinNumber: String? = null,
  @JsonFieldName("EXP")
  var cardExpirationDate: String? = null,
  @JsonFieldName("CVV")
  var cardCvv: String? = null,
  @JsonFieldName("MRCHNTREF")
  var merchantRef: String? = null,
  @JsonFieldName("TXNID")
  var txnId: String? = null,
  @JsonFieldName("AUTHNUM")
  var authNumber: String? = null,
  @JsonFieldName("CRDLAST4")
  var cardLast4: String? = null,
  @JsonFieldName("CRDNAME")
  var cardName: String? = null,
  @JsonFieldName("CCID")
  var ccId: String? = null,
  @JsonFieldName("PRMCODE")
  var promoCode: String? = null,
  @JsonFieldName("PRMAMT")
  var prmamt: String? =null,
  @JsonFieldName("RESERVATIONOPTION")
  var reservationOption: String?=null,
  @JsonFieldName("ISAUTORNW")
  var isAutoRenew: Boolean = false,
  @JsonFieldName("WIDGETKEY")
  var widgetKey: String? = null,
  @JsonFieldName("DLVRYNAME")
  var deliveryName: String? = null,
  @JsonFieldName("DLVRYADDR1")
  var deliveryAddress1: String? = null,
  @JsonFieldName("DLVRYADDR2")
  var deliveryAddress2: String? = null,
  @JsonFieldName("DLVRYCITY")
  var deliveryCity: String? = null,
  @JsonFieldName("DLVRYSTATE")
  var deliveryState: String? = null,
  @JsonFieldName("DLVRYZIP")
  var deliveryZip: String? = null,
  @JsonFieldName("DLVRDISTRICT")
  var deliveryDistrict: String? = null,
  @JsonFieldName("DLVRNUMBER")
  var deliveryStreetNr: String? = null,
  @JsonFieldName("VEHLIST")
  var vehicleList: List<ReservationVehicleRequest>? = null,
  @JsonFieldName("WLKEY")
  var wlKey: String? = null,
  @JsonFieldName("CARTPAYMENTUPDATEINFO")
  var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,
  @JsonFieldName("BOLETOPAYMENTINFO")
  var boletoPaymentInfo: BoletoPaymentInfoRequest? = null,
  @JsonFieldName("CUSTOMERFLOWTYPE")
  var customerFlowType: String? = null,
  @JsonFieldName("STARTEDWITHPRODUCTID")
  var startedWithProductId: String? = null,
  @JsonFieldName("PMTMHD")
  var paymentMethod: String? = null,
  @JsonFieldName("BROWSERCOLORDEPTH")
  var browserColorDepth: Int? = 32,
  @JsonFieldName("BROWSERJAVAENABLED")
  var browserJavaEnabled: Boolean = false,
  @JsonFieldName("BROWSERLANGUAGE")
  var browserLanguageCode: String? = null,
  @JsonFieldName("BROWSERSCREENHEIGHT")
  var browserScreenHeight: Int? = 0,
  @JsonFieldName("BROWSERSCREENWIDTH")
  var browserScreenWidth: Int? = 0,
  @JsonFieldName("BROWSERTIMEZONE")
  var browserTimeZone: Int? = 0,
  @JsonFieldName("BROWSERIPADDRESS")
  var browserIpAddress: String? = null,
  @JsonFieldName("ENABLE3DS")
  var enable3DS: Boolean = false,
)
