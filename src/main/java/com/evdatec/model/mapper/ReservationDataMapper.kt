/*
 * Builds the reservation request objects sent for signed-in and guest checkouts from a Reservation
 * plus user, browser and payment data, and maps a few API responses back to domain models.
 * generateReservationRequestItem and generateGuestReservationRequestItem each create one mutable
 * request item, set fixed channel fields, then run a fixed chain of private setters that each
 * write one group of fields into that same item. Payment details are added later by extension
 * functions on the whole request, which copy one value into every entry of reservationInfoList and
 * do nothing when that list is null. Other helpers convert card, vehicle and QR code responses and
 * build a short vehicle label for display.
 */
package com.evdatec.model.mapper

import org.threeten.bp.ZonedDateTime
import app.util.DateUtils
import app.account.mapping.AccountMappers
import android.content.Context
import com.evdatec.R
import com.evdatec.data.dto.api.account.response.AccountCardDetailsResponse
import com.evdatec.data.dto.api.account.response.VehicleDetailResponse
import com.evdatec.data.dto.api.reservation.request.BoletoPaymentInfoRequest
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.request.GuestReservationRequest
import com.evdatec.data.dto.api.reservation.request.GuestReservationRequestItem
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeReservationInfo
import com.evdatec.data.dto.api.reservation.request.ReservationRequestItem
import com.evdatec.data.dto.api.reservation.request.ReservationVehicleRequest
import com.evdatec.data.dto.api.reservation.request.UpdateCartPaymentInfoRequest
import com.evdatec.data.dto.api.reservation.response.QrCodeDataResponse
import com.evdatec.domain.model.account.AccountCardDetailsModel
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.model.reservation.Reservation
import app.storage2.ReservationVehicle
import app.ui.mapping.ApiChannel
import java.util.stream.Collectors

/**
 * The object has no fields, so each function depends only on its arguments and on the helpers it
 * calls; callers can use it from any place without setup.
 */
object ReservationDataMapper {

    /**
     * The shared account card mapper returns a value that is cast with "as", so this throws
     * ClassCastException if the mapper yields anything other than an AccountCardDetailsModel.
     */
    fun AccountCardDetailsResponse.generateCreditCard(): CreditCard {
        val accountCardDetailsModel = AccountMappers.getAccountCardDetailsMapper()
            .map(this) as AccountCardDetailsModel
        return CreditCard(accountCardDetailsModel)
    }
    fun generateReservationRequestItem(
        reservation: Reservation,
        userInfo: UserInfo,
        languageCode: String,
        ipAddress: String,
        enable3DS: Boolean
    ): ReservationRequestItem {
        // These constant channel values are set before the setters run; browserLanguageCode is
        // written again by setBrowserInfo with the same languageCode, so the final value is
        // unchanged.
        val reservationRequestItem = ReservationRequestItem().apply {
            widgetType = "ALL"
            scKey = "app"
            browserLanguageCode = languageCode
            widgetKey = "Android"
        }
        // The setters write disjoint groups of fields, except browser language, so their order
        // matters little; setVehicleInfo is the one step that can throw, when a single-vehicle
        // product has an empty parkingVehicles list.
        setProductIds(reservationRequestItem, reservation)
        setProductInfo(reservationRequestItem, reservation)
        setVehicleInfo(reservationRequestItem, reservation)
        setCustomerFlowType(reservationRequestItem, reservation)
        setUserInfo(reservationRequestItem, userInfo)
        setBillingAddressInfo(reservationRequestItem, userInfo)
        setDeliveryAddressInfo(reservationRequestItem, userInfo)
        setDiscountInfo(reservationRequestItem, reservation)
        setAdditionalServicesInfo(reservationRequestItem, reservation)
        setBrowserInfo(reservationRequestItem, languageCode, reservation.browserHeight, reservation.browserWidth, ipAddress)
        // Unlike the guest path, the caller's enable3DS flag is passed through as given.
        reservationRequestItem.enable3DS = enable3DS
        reservationRequestItem.inboundFlightNumber = reservation.inboundFlightNumber
        reservationRequestItem.outboundFlightNumber = reservation.outboundFlightNumber

        return reservationRequestItem
    }

    /**
     * Builds the same promo-code payload as generateRedeemPromoCodeReservationInfo but leaves
     * token unset, for a guest with no session; location, rate and all four ISO dates come
     * straight from the display rate.
     */
    fun generateGuestRedeemPromoCodeReservationInfo(
        displayRate: DisplayRateDomainModel,
        promoCode: String,
        languageCode: String,
        ip: String?
    ): RedeemPromoCodeReservationInfo {
        return RedeemPromoCodeReservationInfo(
            location = displayRate.eDataLocationId,
            rateId = displayRate.rateId,
            dateFrom = displayRate.fromDateISO,
            dateTo = displayRate.toDateISO,
            actualDateFrom = displayRate.actualFromDateISO,
            actualDateTo = displayRate.actualToDateISO,
            browserIpAddress = ip,
            browserLanguageCode = languageCode,
            promoCode = promoCode
        )
    }

    /**
     * Signed-in variant of the promo payload: identical field mapping plus the caller's token.
     */
    fun generateRedeemPromoCodeReservationInfo(
        displayRate: DisplayRateDomainModel,
        promoCode: String,
        languageCode: String,
        token: String,
        ip: String?
    ): RedeemPromoCodeReservationInfo {
        return RedeemPromoCodeReservationInfo(
            location = displayRate.eDataLocationId,
            rateId = displayRate.rateId,
            dateFrom = displayRate.fromDateISO,
            dateTo = displayRate.toDateISO,
            actualDateFrom = displayRate.actualFromDateISO,
            actualDateTo = displayRate.actualToDateISO,
            browserIpAddress = ip,
            browserLanguageCode = languageCode,
            promoCode = promoCode,
            token = token
        )
    }

    fun generateGuestReservationRequestItem(
        reservation: Reservation,
        languageCode: String,
        ipAddress: String,
        enable3DS: Boolean
    ): GuestReservationRequestItem {

        // The guest item gets no widgetType, and later steps skip product ids, customer flow type,
        // billing and delivery address and additional services, which only the signed-in item
        // carries.
        val guestReservationRequestItem = GuestReservationRequestItem().apply {
            scKey = "app"
            widgetKey = "Android"
            browserLanguageCode = languageCode
        }
        setProductInfo(guestReservationRequestItem, reservation)
        setVehicleInfo(guestReservationRequestItem, reservation)
        setUserInfo(guestReservationRequestItem, reservation)
        setDiscountInfo(guestReservationRequestItem, reservation)
        setBrowserInfo(guestReservationRequestItem, languageCode, reservation.browserHeight, reservation.browserWidth, ipAddress)
        // Guest checkout never requests 3DS
        guestReservationRequestItem.enable3DS = false
        return guestReservationRequestItem
    }

    /**
     * startedWithProductId is only overwritten when the reservation has one, so a null never
     * clears a value already on the item; rateId falls back to an empty string when there is no
     * parking product.
     */
    private fun setProductIds(reservationRequestItem: ReservationRequestItem, reservation: Reservation) {
        reservationRequestItem.apply {
            if (reservation.startedWithProductId != null) {
                startedWithProductId = reservation.startedWithProductId
            }
            rateId = (reservation.parkingProduct?.rateId) ?: ""
        }
    }

    /**
     * Each date becomes null when the product or that date is missing; present dates go through
     * DateUtils.toIsoOffsetString, so the request carries offset-bearing ISO text rather than date
     * objects.
     */
    private fun setProductInfo(reservationRequestItem: ReservationRequestItem, reservation: Reservation) {
        reservationRequestItem.apply {
            locationId = (reservation.parkingLocation?.locationId) ?: ""
            dateFrom = reservation.parkingProduct?.fromDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            dateTo = reservation.parkingProduct?.toDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            actualDateFrom = reservation.parkingProduct?.actualFromDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            actualDateTo = reservation.parkingProduct?.actualToDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            isAutoRenew = reservation.autoRenewEnabled
        }
    }

    /**
     * Guest location comes from guestLocationData's id turned into a string, not from
     * parkingLocation, with an empty string when either is missing; the guest item takes rateId
     * here because it has no setProductIds step.
     */
    private fun setProductInfo(guestReservationRequestItem: GuestReservationRequestItem, reservation: Reservation) {
        guestReservationRequestItem.apply {
            locationId = reservation.guestLocationData?.id?.toString() ?: ""
            rateId = (reservation.parkingProduct?.rateId) ?: ""
            dateFrom = reservation.parkingProduct?.fromDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            dateTo = reservation.parkingProduct?.toDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            actualDateFrom = reservation.parkingProduct?.actualFromDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
            actualDateTo = reservation.parkingProduct?.actualToDate?.let { date ->
                DateUtils.toIsoOffsetString(date)
            }
        }
    }

    private fun setBrowserInfo(reservationRequestItem: ReservationRequestItem, language: String, height: Int, width: Int, ip: String) {
        reservationRequestItem.apply {
            browserLanguageCode = language
            browserScreenHeight = height
            browserScreenWidth = width
            // The offset is read from the device at the moment the request is built, so a device
            // whose time zone changes between two builds sends two different values.
            browserTimeZone = DateUtils.getTimeZoneOffsetMinutes()
            browserIpAddress = ip
        }
    }

    private fun setBrowserInfo(guestReservationRequestItem: GuestReservationRequestItem, language: String, height: Int, width: Int, ip: String) {
        guestReservationRequestItem.apply {
            browserLanguageCode = language
            browserScreenHeight = height
            browserScreenWidth = width
            browserTimeZone = DateUtils.getTimeZoneOffsetMinutes()
            browserIpAddress = ip
        }
    }

    /**
     * Only an explicit true selects the list form; false, null or a missing product takes the
     * single-vehicle branch.
     */
    private fun setVehicleInfo(reservationRequestItem: ReservationRequestItem, reservation: Reservation) {

        if (reservation.parkingProduct?.isMultipleVehicleAllowed == true) {
            reservationRequestItem.vehicleList = getMultipleVehiclesList(reservation.parkingVehicles)
        } else {
            // Indexing the first vehicle throws IndexOutOfBoundsException when parkingVehicles is
            // empty; any vehicles after the first are ignored in this branch.
            val vehicle = reservation.parkingVehicles[0]
            reservationRequestItem.apply {
                vehicleId = vehicle.vehicleId
                licensePlate = vehicle.licensePlate
                licensePlateState = vehicle.state
                vehicleColor = vehicle.color
                vehicleMake = vehicle.make
                vehicleModel = vehicle.model
            }
        }
    }

    /**
     * Guests send only the first plate; with no vehicles firstOrNull yields null and the plate is
     * left null instead of throwing.
     */
    private fun setVehicleInfo(guestReservationRequestItem: GuestReservationRequestItem, reservation: Reservation) {
        guestReservationRequestItem.licensePlate = reservation.parkingVehicles.firstOrNull()?.licensePlate
    }

    /**
     * When there is no discount the promo fields stay as they were; otherwise the discount amount
     * is sent as its toString text.
     */
    private fun setDiscountInfo(guestReservationRequestItem: GuestReservationRequestItem, reservation: Reservation) {
        val discount = reservation.discount

        if (discount != null) {
            guestReservationRequestItem.apply {
                promoCode = discount.promoCode
                prmamt = discount.promoDiscount.toString()
            }
        }
    }

    /**
     * Same rule as the guest overload: a null discount leaves promoCode and prmamt untouched.
     */
    private fun setDiscountInfo(reservationRequestItem: ReservationRequestItem, reservation: Reservation) {
        val discount = reservation.discount

        if (discount != null) {
            reservationRequestItem.apply {
                promoCode = discount.promoCode
                prmamt = discount.promoDiscount.toString()
            }
        }
    }

    private fun setCustomerFlowType(reservationRequestItem: ReservationRequestItem, reservation: Reservation) {
        reservationRequestItem.customerFlowType = reservation.getCustomerFlowType()
    }

    /**
     * The parameter named context is the vehicle list; output keeps its order, and an empty list
     * gives an empty result.
     */
    private fun getMultipleVehiclesList(context: List<ReservationVehicle>): List<ReservationVehicleRequest> {
        val list = ArrayList<ReservationVehicleRequest>()
        context.forEach { reservationVehicle ->
            val vehicleId = reservationVehicle.vehicleId!!
            // vehicleId is forced non-null just above, so any vehicle without an id makes the
            // whole conversion throw NullPointerException before the request is built.
            list.add(
                ReservationVehicleRequest(
                    tag = reservationVehicle.licensePlate,
                    state = reservationVehicle.state,
                    vehicleId = vehicleId,
                    color = reservationVehicle.color,
                    make = reservationVehicle.make,
                    model = reservationVehicle.model
                )
            )
        }
        return list
    }

    /**
     * The account holder and parker email both take the user's email, so the two fields always
     * match for signed-in checkouts.
     */
    private fun setUserInfo(reservationRequestItem: ReservationRequestItem, userInfo: UserInfo) {
        reservationRequestItem.apply {
            emailAccountHolder = userInfo.email
            parkerFirstName = userInfo.firstName
            parkerLastName = userInfo.lastName
            parkerEmail = userInfo.email
            parkerMobile = userInfo.phone
        }
    }

    private fun setUserInfo(guestReservationRequestItem: GuestReservationRequestItem, reservation: Reservation) {
        guestReservationRequestItem.apply {
            emailAccountHolder = reservation.guestEmailAddress
            parkerEmail = reservation.guestEmailAddress
        }
    }

    /**
     * The billing address fills the parker address fields, not separate billing fields.
     */
    private fun setBillingAddressInfo(
        reservationRequestItem: ReservationRequestItem,
        userInfo: UserInfo
    ) {
        reservationRequestItem.apply {
            parkerAddress1 = userInfo.billingAddress.addressLine1
            parkerAddress2 = userInfo.billingAddress.addressLine2
            parkerCity = userInfo.billingAddress.city
            parkerState = userInfo.billingAddress.state
            parkerZip = userInfo.billingAddress.postalCode
            parkerStreetNr = userInfo.billingAddress.streetNr
            parkerDistrict = userInfo.billingAddress.district
        }
    }

    private fun setDeliveryAddressInfo(
        reservationRequestItem: ReservationRequestItem,
        userInfo: UserInfo
    ) {
        reservationRequestItem.apply {
            // The delivery name is the user's full name, not a name stored with the delivery
            // address.
            deliveryName = userInfo.getFullName()
            deliveryAddress1 = userInfo.deliveryAddress.addressLine1
            deliveryAddress2 = userInfo.deliveryAddress.addressLine2
            deliveryCity = userInfo.deliveryAddress.city
            deliveryState = userInfo.deliveryAddress.state
            deliveryZip = userInfo.deliveryAddress.postalCode
            deliveryStreetNr = userInfo.deliveryAddress.streetNr
            deliveryDistrict = userInfo.deliveryAddress.district
        }
    }

    fun ReservationRequestItem.setCartPaymentUpdateInfo(
        updateCartPaymentInfoRequest: UpdateCartPaymentInfoRequest
    ) {
        cartPaymentUpdateInfo = updateCartPaymentInfoRequest
    }

    /**
     * The Google Pay token goes into cardPinNumber, the same field setCreditCardInformation fills
     * with a card token, so whichever is called last wins.
     */
    fun ReservationRequestItem.setGPayToken(gPayToken: String?) {
        cardPinNumber = gPayToken
    }

    /**
     * Private helper used only by the request-level setCreditCardInformation below, which loops
     * over every item.
     */
    private fun ReservationRequestItem.setCreditCardInformation(
        merchantRef: String,
        authNumber: String,
        ccId: String,
        cardLast4: String,
        cardExpirationDate: String,
        cardName: String,
        txnId: String,
        cardType: String,
        cardPinNumber: String,
        address: String?,
        zipcode: String?
    ) {
        this.apply {
            this.ccId = ccId
            this.merchantRef = merchantRef
            this.authNumber = authNumber
            this.cardLast4 = cardLast4
            this.cardExpirationDate = cardExpirationDate
            this.cardName = cardName
            this.txnId = txnId
            this.cardType = cardType
            this.cardPinNumber = cardPinNumber
            this.zipcode = zipcode
            this.address = address
        }
    }

    private fun setAdditionalServicesInfo(
        reservationRequestItem: ReservationRequestItem,
        reservation: Reservation
    ) {
        // The guard is required: formSelectedAdditionalServiceItemsString trims the final
        // character, and on an empty list that would call substring(0, -1) and throw.
        if (reservation.selectedAdditionalServiceList.isNotEmpty()) {
            reservationRequestItem.reservationOption = formSelectedAdditionalServiceItemsString(reservation)
        }
    }

    // Each service is encoded as "id|value|1|0"; entries are comma-separated and the trailing comma is dropped
    private fun formSelectedAdditionalServiceItemsString(reservation: Reservation): String {
        // Example: services with ids 5 and 8 and values "2" and "1" build "5|2|1|0,8|1|1|0," and
        // the trailing comma is cut, leaving "5|2|1|0,8|1|1|0".
        var result = ""
        reservation.selectedAdditionalServiceList.forEach { item ->
            result = String.format("%s%s|%s|1|0,", result, item.id, item.value)
        }
        return result.substring(0, result.length - 1)
    }

    /**
     * The when covers every ReservationType and null, so it compiles without an else; adding an
     * enum value makes this a compile error until the new case is mapped. EVENT and a missing type
     * both give null.
     */
    fun Reservation.getCustomerFlowType(): String? {
        return when (parkingType) {
            ReservationType.PARK_NOW, ReservationType.PARK_YOU_GO, ReservationType.LATE_PAY -> ApiChannel.PNW.value
            ReservationType.PREPAID_CARD -> ApiChannel.PPC.value
            ReservationType.SEASON_TICKET, ReservationType.SEASON_TICKET_WAITING_LIST -> ApiChannel.MNY.value
            ReservationType.BOOK_IN_ADVANCE -> ApiChannel.RAD.value
            ReservationType.EVENT, null -> null
        }
    }

    /** The same, called as ReservationDataMapper.getCustomerFlowType(reservation). */
    @JvmName("customerFlowTypeOf")
    fun getCustomerFlowType(reservation: Reservation): String? = reservation.getCustomerFlowType()

    fun QrCodeDataResponse.mapQrCodeData(): PixPurchaseQrCodeDomainModel {
        val code = qrCode

        // The UTC designator is replaced by a fixed -03:00 offset before parsing
        val creationCalendar = ZonedDateTime.parse(creationDate.replace("Z", "-03:00"))

        // Example: "...T10:00:00Z" becomes "...T10:00:00-03:00", keeping the clock time and moving
        // the instant three hours later; ZonedDateTime.parse throws DateTimeParseException on text
        // it can't read.
        val expirationCalendar = ZonedDateTime.parse(expirationDate.replace("Z", "-03:00"))

        return PixPurchaseQrCodeDomainModel(code, creationCalendar, expirationCalendar)
    }

    /**
     * Every item gets its own new BoletoPaymentInfoRequest holding the same boleto values; a null
     * reservationInfoList leaves the request unchanged.
     */
    fun CreateReservationRequest.setBoletoInformation(boleto: Boleto) {
        reservationInfoList?.forEach { item ->
            item.boletoPaymentInfo = BoletoPaymentInfoRequest(
                documentType = boleto.documentType,
                documentNumber = boleto.documentNr,
                postalCode = boleto.zipCode,
                street = boleto.street,
                streetNr = boleto.streetNr,
                district = boleto.district,
                city = boleto.city,
                state = boleto.state
            )
        }
    }

    /**
     * The card token is sent as cardPinNumber, and merchantRef, authNumber and txnId are set to
     * empty strings for each item.
     */
    fun CreateReservationRequest.setCreditCardInformation(creditCard: CreditCard) {
        val pin = creditCard.ccToken
        reservationInfoList?.forEach { item ->
            item.setCreditCardInformation(
                merchantRef = "",
                authNumber = "",
                ccId = creditCard.cardId.toString(),
                cardLast4 = creditCard.cardLast4Long,
                cardExpirationDate = creditCard.expDate,
                cardName = creditCard.cardName,
                txnId = "",
                cardType = creditCard.cardType,
                cardPinNumber = pin,
                address = creditCard.address,
                zipcode = creditCard.zipcode
            )
        }
    }

    /**
     * Delegates to the item-level setGPayToken for each item, so the token lands in cardPinNumber.
     */
    fun CreateReservationRequest.setGPayToken(gPayToken: String?) {
        reservationInfoList?.forEach { item ->
            item.setGPayToken(gPayToken)
        }
    }

    /**
     * Guest items receive only the card token, in cardToken, and no other card details.
     */
    fun GuestReservationRequest.setCreditCardInformation(creditCard: CreditCard) {
        reservationInfoList?.forEach { item ->
            item.cardToken = creditCard.ccToken
        }
    }

    /**
     * Only the payment method is copied; no QR code data goes into the request here.
     */
    fun CreateReservationRequest.setPixPurchaseInformation(pixPay: PixPay) {
        reservationInfoList?.forEach { item ->
            item.paymentMethod = pixPay.paymentMethod
        }
    }

    /**
     * The argument may be null, and passing null clears cartPaymentUpdateInfo on every item,
     * unlike the item-level setter above, which accepts only a non-null value.
     */
    fun CreateReservationRequest.setCartPaymentUpdateInfo(
        updateCartPaymentInfoRequest: UpdateCartPaymentInfoRequest?
    ) {
        reservationInfoList?.forEach { item ->
            item.cartPaymentUpdateInfo = updateCartPaymentInfoRequest
        }
    }

    /**
     * Guest counterpart with the same rule: a null argument clears the value on every item.
     */
    fun GuestReservationRequest.setCartPaymentUpdateInfo(
        updateCartPaymentInfoRequest: UpdateCartPaymentInfoRequest?
    ) {
        reservationInfoList?.forEach { item ->
            item.cartPaymentUpdateInfo = updateCartPaymentInfoRequest
        }
    }

    /**
     * The arguments are positional, so their order alone decides which ReservationVehicle
     * parameter each response field fills.
     */
    fun VehicleDetailResponse.generateVehicle(): ReservationVehicle =
        ReservationVehicle(
            id,
            idV3,
            make,
            model,
            color,
            licencePlate,
            state,
            country
        )

    /**
     * Plates are taken in list order and passed on; a vehicle with no plate just contributes its
     * plate value as it is.
     */
    fun getStringOfVehicles(context: Context, vehicles: List<ReservationVehicle>): String {
        val vehiclePlates = vehicles.stream().map { reservationVehicle ->
            reservationVehicle.licensePlate
        }.collect(
            Collectors.toList()
        )
        return getStringOfVehiclesPlates(context, vehiclePlates)
    }

    /**
     * Example: no plates gives "", one plate gives that plate, and three plates give the
     * multiple_vehicles string resource formatted with the count 3.
     */
    fun getStringOfVehiclesPlates(context: Context, vehicles: List<String>): String {
        return when {
            vehicles.isEmpty() -> ""
            vehicles.size == 1 -> vehicles[0]
            else -> context.getString(R.string.multiple_vehicles, vehicles.size)
        }
    }
}
