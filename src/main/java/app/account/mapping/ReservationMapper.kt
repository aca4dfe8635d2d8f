/*
 * Converts reservation, rate, location, payment and ticket responses from the API layer into
 * domain models, plus one mapping in the reverse direction for time increments. Each conversion is
 * an anonymous Mapper kept as a property of this singleton. The larger mappers call the smaller
 * ones for nested values: reservationItemMapper hands its vehicle to vehicleMapper, and
 * displayRateMapper hands off to locationDataMapper, rateTableMapper, upSellProductMapper and
 * rateIconMapper, while upSellProductMapper also uses rateIconMapper. The mappers keep no state,
 * and each call builds new model objects. Null handling differs per mapper: some copy nulls
 * through, and others replace them with empty strings, zero or empty lists.
 */
package app.account.mapping

import app.ui.mapping.Mapper
import com.evdatec.data.dto.api.reservation.response.DisplayRateResponse
import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse
import com.evdatec.data.dto.api.reservation.response.LocationDataResponse
import com.evdatec.data.dto.api.reservation.response.MakePaymentTicketResponse
import com.evdatec.data.dto.api.reservation.response.RateIconResponse
import com.evdatec.data.dto.api.reservation.response.RateTableResponse
import com.evdatec.data.dto.api.reservation.response.ReservationItemResponse
import com.evdatec.data.dto.api.reservation.response.ReservationItemVehicleRequest
import com.evdatec.data.dto.api.reservation.response.TicketInfoResponse
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.data.dto.api.reservation.response.UpSellProductResponse
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.LocationDataBindDomainModel
import com.evdatec.domain.model.reservation.LocationDomainModel
import com.evdatec.domain.model.reservation.MakePaymentTicketDomainModel
import com.evdatec.domain.model.reservation.RateIconDomainModel
import com.evdatec.domain.model.reservation.RateTableDomainModel
import com.evdatec.domain.model.reservation.ReservationItemModel
import com.evdatec.domain.model.reservation.ReservationItemVehicleModel
import com.evdatec.domain.model.reservation.TicketInfoDomainModel
import com.evdatec.domain.model.reservation.TimeIncrementDataModel
import com.evdatec.domain.model.reservation.UpSellProductDomainModel

import java.math.BigDecimal

/**
 * The mappers refer to each other by property name from inside their map bodies, so each lookup
 * happens when map runs rather than when the object is built. That is why reservationItemMapper
 * can use vehicleMapper even though vehicleMapper is declared after it. Any map call made after
 * the object has finished initializing sees every mapper.
 */
object ReservationMapper {
    /**
     * A field-by-field copy in which every value, including null, passes through unchanged.
     * Boolean DTO fields keep their "is" prefix on the model (isMobileDevice, isMultiUsePass,
     * isSeasonTicket, isMonthlyPass, isMultipleVehicle, isEvent, isPreAuth,
     * isTicketlessEntryAvailable). Check the target name when adding a field.
     */
    val reservationItemMapper = object : Mapper<ReservationItemResponse, ReservationItemModel> {
        // Builds a new model on every call. Kotlin needs every constructor parameter without a
        // default to be passed here, so a new field on ReservationItemModel usually has to be
        // added to this list as well. The vehicles value is passed whole to vehicleMapper, which
        // maps one ReservationItemVehicleRequest, so it is not mapped element by element. When
        // vehicles is null, let is skipped and the model gets null.
        override fun map(from: ReservationItemResponse): ReservationItemModel = ReservationItemModel(
                error = from.error,
                resultCode = from.resultCode,
                displayErrorMessage = from.displayErrorMessage,
                anErrorOccurred = from.anErrorOccurred,
                reservationId = from.reservationId,
                confirmationNumber = from.confirmationNumber,
                referenceNumber = from.referenceNumber,
                amount = from.amount,
                fromDate = from.fromDate,
                toDate = from.toDate,
                stayFrom = from.stayFrom,
                stayTo = from.stayTo,
                locationId = from.locationId,
                location = from.location,
                isMobileDevice = from.isMobileDevice,
                reservationHtml = from.reservationHtml,
                status = from.status,
                rateId = from.rateId,
                cardLast4 = from.cardLast4,
                authorizationNumber = from.authorizationNumber,
                transactionId = from.transactionId,
                merchantRef = from.merchantRef,
                returnText = from.returnText,
                currencySymbol = from.currencySymbol,
                currencyCode = from.currencyCode,
                orderEmailAddress = from.orderEmailAddress,
                createdDate = from.createdDate,
                isMultiUsePass = from.isMultiUsePass,
                passNumberOfTimesUsed = from.passNumberOfTimesUsed,
                parkingPassLink = from.parkingPassLink,
                showParkingPass = from.showParkingPass,
                isSeasonTicket = from.isSeasonTicket,
                allowExtend = from.allowExtend,
                responseStatus = from.responseStatus,
                isMonthlyPass = from.isMonthlyPass,
                passKey = from.passKey,
                promptAutoRenew = from.promptAutoRenew,
                autoRenew = from.autoRenew,
                isMultipleVehicle = from.isMultipleVehicle,
                isEvent = from.isEvent,
                rateName = from.rateName,
                promoCode = from.promoCode,
                promoCodeAmount = from.promoCodeAmount,
                startDateISO = from.startDateISO,
                endDateISO = from.endDateISO,
                waitingListKey = from.waitingListKey,
                waitingListNumber = from.waitingListNumber,
                reservationWindow = from.reservationWindow,
                expiryDateISO = from.expiryDateISO,
                createdDateISO = from.createdDateISO,
                timeZoneIdentifier = from.timeZoneIdentifier,
                canCancel = from.canCancel,
                canAmend = from.canAmend,
                allowEditVehicle = from.allowEditVehicle,
                vehicles = from.vehicles?.let { vehicleMapper.map(it) },
                rateType = from.rateType,
                isPreAuth = from.isPreAuth,
                isTicketlessEntryAvailable = from.isTicketlessEntryAvailable,
                googleWalletUrl = from.googleWalletUrl
        )
    }
    /**
     * Converts one vehicle. It is reached through reservationItemMapper only when the
     * reservation's vehicles value is non-null.
     */
    val vehicleMapper = object : Mapper<ReservationItemVehicleRequest, ReservationItemVehicleModel> {
        override fun map(from: ReservationItemVehicleRequest): ReservationItemVehicleModel {
            // All six fields are copied as they are, so a null plate, state, make, model or colour
            // stays null in the model.
            return ReservationItemVehicleModel(
                    licensePlate = from.licensePlate,
                    state = from.state,
                    vehicleIdV3 = from.vehicleIdV3,
                    make = from.make,
                    model = from.model,
                    color = from.color
            )
        }
    }

    /**
     * Converts from the response to the domain model and copies duration and display unchanged.
     */
    val timeIncrementMapper = object : Mapper<TimeIncrementResponse, TimeIncrementDataModel> {
        override fun map(from: TimeIncrementResponse): TimeIncrementDataModel {
            return TimeIncrementDataModel(
                duration = from.duration,
                display = from.display
            )
        }
    }

    /**
     * Converts the other way, from the domain model back to the response type, so a model can be
     * sent back in the API's shape. This mapper and timeIncrementMapper have to list the same
     * fields. If a field is added to only one direction, it is lost when a value goes through
     * both, for example when an increment is read, shown and then sent back.
     */
    val timeIncrementResponseMapper = object :  Mapper<TimeIncrementDataModel, TimeIncrementResponse> {
        override fun map(from: TimeIncrementDataModel): TimeIncrementResponse {
            return TimeIncrementResponse(
                duration = from.duration,
                display = from.display
            )
        }
    }

    /**
     * Unlike the plain copies in this object, this mapper never passes null through. A missing
     * name or id becomes an empty string, and a missing additionalAmount becomes BigDecimal.ZERO.
     * For example, a response with upSellRateName null and additionalAmount null gives a model
     * with upSellRateName "" and additionalAmount 0.
     */
    val upSellProductMapper = object : Mapper<UpSellProductResponse, UpSellProductDomainModel> {
        // For rateIcons, the safe call skips the mapping when the list is null, and orEmpty then
        // turns that null into an empty list. A non-null list is mapped one icon at a time in the
        // same order, so two icons give two RateIconDomainModel values in their original
        // positions.
        override fun map(from: UpSellProductResponse): UpSellProductDomainModel = UpSellProductDomainModel(
            upSellRateName = from.upSellRateName.orEmpty(),
            upSellRateId = from.upSellRateId.orEmpty(),
            additionalAmount = from.additionalAmount ?: BigDecimal.ZERO,
            rateIcons = from.rateIcons?.map { rateIconMapper.map(it) }.orEmpty()
        )
    }

    /**
     * Shared by upSellProductMapper and displayRateMapper, so any change here affects icons in
     * both places. A null url or description becomes an empty string. For example, an icon with a
     * url and no description gives description "".
     */
    val rateIconMapper = object : Mapper<RateIconResponse, RateIconDomainModel> {
        override fun map(from: RateIconResponse): RateIconDomainModel =  RateIconDomainModel(
            url = from.url.orEmpty(),
            description = from.description.orEmpty()
        )
    }

    /**
     * A plain copy of the location's settings, including the is* flags that say which customer and
     * vehicle fields apply. No value is defaulted. displayRateMapper calls this mapper only when
     * locationData is present.
     */
    val locationDataMapper = object : Mapper<LocationDataResponse, LocationDomainModel> {
        override fun map(from: LocationDataResponse): LocationDomainModel {
            // Every field is taken from the property with the same name, so terminalOutFee,
            // postCodeCaptureKey, termsAndConditions and the rest reach the model exactly as
            // received.
            return LocationDomainModel(
                isOutboundFlight = from.isOutboundFlight,
                isInboundFlight = from.isInboundFlight,
                isCVV = from.isCVV,
                cardProcessor = from.cardProcessor,
                isCustomerSalutation = from.isCustomerSalutation,
                isFirstName = from.isFirstName,
                isLastName = from.isLastName,
                isCustomerAddress1 = from.isCustomerAddress1,
                isCustomerAddress2 = from.isCustomerAddress2,
                isCustomerCity = from.isCustomerCity,
                isCustomerState = from.isCustomerState,
                isCustomerZip = from.isCustomerZip,
                isCustomerCountry = from.isCustomerCountry,
                isCustomerMobileNumber = from.isCustomerMobileNumber,
                isVehicleLicencePlateState = from.isVehicleLicencePlateState,
                isVehicleName = from.isVehicleName,
                isVehicleMake = from.isVehicleMake,
                isVehicleModel = from.isVehicleModel,
                isVehicleColor = from.isVehicleColor,
                isVehicleLicencePlate = from.isVehicleLicencePlate,
                autoPopulateAddress = from.autoPopulateAddress,
                postCodeCaptureKey = from.postCodeCaptureKey,
                terminalIn = from.terminalIn,
                terminalOut = from.terminalOut,
                terminalOutFeeExemptions = from.terminalOutFeeExemptions,
                terminalOutFee = from.terminalOutFee,
                isCombineFee = from.isCombineFee,
                combineFeeName = from.combineFeeName,
                termsAndConditions = from.termsAndConditions,
                defaultWidgetType = from.defaultWidgetType,
                currencySymbol = from.currencySymbol,
                isAdmin = from.isAdmin,
                receiveMarketingInfo = from.receiveMarketingInfo,
                currencyCode = from.currencyCode,
                mobileNumberMandatory = from.mobileNumberMandatory,
                accountCCMandatory = from.accountCCMandatory
            )
        }
    }

    /**
     * Maps one rate table row and copies every field as it is, including amount and the
     * isDailyPass, isOptionPercent and isFlatRate flags. displayRateMapper calls it once for each
     * row.
     */
    val rateTableMapper = object : Mapper<RateTableResponse, RateTableDomainModel> {
        override fun map(from: RateTableResponse): RateTableDomainModel = RateTableDomainModel(
                id = from.id,
                rateDetailId = from.rateDetailId,
                optionalId = from.optionalId,
                fromDate = from.fromDate,
                fromTime = from.fromTime,
                toDate = from.toDate,
                toTime = from.toTime,
                locationId = from.locationId,
                amount = from.amount,
                rateName = from.rateName,
                rateDay = from.rateDay,
                includeInRate = from.includeInRate,
                identifier = from.identifier,
                rateMode = from.rateMode,
                itemType = from.itemType,
                isDailyPass = from.isDailyPass,
                rateTitle = from.rateTitle,
                doNotDisplay = from.doNotDisplay,
                shortDescription = from.shortDescription,
                isOptionPercent = from.isOptionPercent,
                transientRateId = from.transientRateId,
                isFlatRate = from.isFlatRate

        )
    }

    /**
     * Null handling differs per field. A null locationData, rateTable or rateUpSellOptions stays
     * null, while a null rateIcons becomes an empty list, so callers must null-check the first
     * three but not rateIcons. The four *ISO dates and headlineRateAmount keep
     * their names.
     */
    val displayRateMapper = object : Mapper<DisplayRateResponse, DisplayRateDomainModel> {
        // rateTable and rateUpSellOptions are mapped row by row into new mutable lists. The model
        // owns these lists, and changing them does not touch the response's lists. For example, a
        // rateTable of three rows becomes a mutable list of three RateTableDomainModel values in
        // the same order. rateIcons goes through orEmpty instead, so it comes out as a read-only
        // list that is empty when the response had none.
        override fun map(from: DisplayRateResponse): DisplayRateDomainModel = DisplayRateDomainModel(
                locationData = from.locationData?.let { locationDataMapper.map(it) },
                rateTable = from.rateTable?.map { rateTableMapper.map(it) }?.toMutableList(),
                eDataLocationId = from.eDataLocationId,
                amount = from.amount,
                grossAmount = from.grossAmount,
                taxFreeAmount = from.taxFreeAmount,
                locationId = from.locationId,
                locationName = from.locationName,
                rateId = from.rateId,
                rateName = from.rateName,
                optionCount = from.optionCount,
                rateDescription = from.rateDescription,
                travelTime = from.travelTime,
                isAdmin = from.isAdmin,
                isSingleDayRate = from.isSingleDayRate,
                isDaily = from.isDaily,
                shortDescription = from.shortDescription,
                isDailyPass = from.isDailyPass,
                isMultiUsePass = from.isMultiUsePass,
                isCorporateRate = from.isCorporateRate,
                defaultWidgetType = from.defaultWidgetType,
                currencySymbol = from.currencySymbol,
                displayRateType = from.displayRateType,
                transientRateId = from.transientRateId,
                promptAutoRenew = from.promptAutoRenew,
                isMonthlyPass = from.isMonthlyPass,
                isMultipleVehicle = from.isMultipleVehicle,
                hideDateTime = from.hideDateTime,
                eventId = from.eventId,
                eventName = from.eventName,
                eventDate = from.eventDate,
                fromDateISO = from.fromDateISO,
                toDateISO = from.toDateISO,
                actualFromDateISO = from.actualFromDateISO,
                actualToDateISO = from.actualToDateISO,
                numberOfVehicles = from.numberOfVehicles,
                isOnWaitingList = from.isOnWaitingList,
                productType = from.productType,
                defaultCustomerFlow = from.defaultCustomerFlow,
                rateUpSellOptions = from.rateUpSellOptions?.map { upSellProductMapper.map(it) }?.toMutableList(),
                rateIcons = from.rateIcons?.map{ rateIconMapper.map(it) }.orEmpty(),
                headlineRateAmount = from.headlineRateAmount,
                currency = from.currency,
                reservationId = from.reservationId
        )
    }

    /**
     * A straight copy of the payment result, including IsHTML3DS and HTML3DSData. Nothing is
     * defaulted or derived, so amounts such as totalPayment and billingTotal reach the model
     * exactly as the response gives them.
     */
    val makePaymentTicketMapper = object : Mapper<MakePaymentTicketResponse, MakePaymentTicketDomainModel> {
        // The response uses capitalized property names in a few places, and each maps to a
        // lower-camel target: RPSNumber becomes rPSNumber, IsHTML3DS becomes isHTML3DS and
        // HTML3DSData becomes html3DSData. Check this pairing when adding or renaming a field.
        override fun map(from: MakePaymentTicketResponse): MakePaymentTicketDomainModel {
            return MakePaymentTicketDomainModel(
                    receiptURL = from.receiptURL,
                    formOfPaymentId = from.formOfPaymentId,
                    receiptDate = from.receiptDate,
                    controlNumber = from.controlNumber,
                    rPSNumber = from.RPSNumber,
                    serie = from.serie,
                    ticket = from.ticket,
                    paymentDate = from.paymentDate,
                    entranceDate = from.entranceDate,
                    freeExitUntil = from.freeExitUntil,
                    totalTime = from.totalTime,
                    totalPayment = from.totalPayment,
                    billingTotal = from.billingTotal,
                    fare = from.fare,
                    isHTML3DS = from.IsHTML3DS,
                    html3DSData = from.HTML3DSData,
                    grsOrderId = from.grsOrderId,
                    currencySymbol = from.currencySymbol,
                    currencyCode = from.currencyCode,
                    timeZoneIdentifier = from.timeZoneIdentifier
            )
        }
    }

    /**
     * A field-by-field copy of the ticket lookup. No amount is computed here: amountDue,
     * previousAmountPaid, originalAmount, discountAmount, parkingRate and serviceFees are each
     * taken as they are and are not combined with one another.
     */
    val ticketInfoMapper = object : Mapper<TicketInfoResponse, TicketInfoDomainModel> {
        override fun map(from: TicketInfoResponse): TicketInfoDomainModel {
            // gracePeriodMinutes and timeZoneIdentifier are passed through unchanged. Any
            // time-window or time-zone handling based on them happens outside this mapper.
            return TicketInfoDomainModel(
                    ticketNumber = from.ticketNumber,
                    parkingStartDate = from.parkingStartDate,
                    dateTimeEnter = from.dateTimeEnter,
                    parkingEndTime = from.parkingEndTime,
                    timeZoneIdentifier = from.timeZoneIdentifier,
                    amountDue = from.amountDue,
                    previousAmountPaid = from.previousAmountPaid,
                    neposLocationId = from.neposLocationId,
                    idCard = from.idCard,
                    currencySymbol = from.currencySymbol,
                    currencyCode = from.currencyCode,
                    isDiscountCouponAvailable = from.isDiscountCouponAvailable,
                    originalAmount = from.originalAmount,
                    discountAmount = from.discountAmount,
                    validationName = from.validationName,
                    gracePeriodMinutes = from.gracePeriodMinutes,
                    parkingRate = from.parkingRate,
                    serviceFees = from.serviceFees
            )
        }
    }

    /**
     * Because it is private, this mapper can be used only inside ReservationMapper. Every text
     * field is passed through orEmpty, so a null string becomes "" and the model never carries
     * null text. A null minuteStep becomes 0. For example, a location with timeZone null and
     * minuteStep null gives timeZone "" and minuteStep 0.
     */
    private val locationDataBindMapper = object : Mapper<LocationDataBindResponse, LocationDataBindDomainModel> {
        override fun map(from: LocationDataBindResponse): LocationDataBindDomainModel {
            // latitude, longitude, hasMonthly, id, inActive, isLatePay, latePayDays and
            // popularRatesExist get no default and are copied exactly as the response holds them.
            return LocationDataBindDomainModel(
                    lotFromEmail = from.lotFromEmail.orEmpty(),
                    lotBCC = from.lotBCC.orEmpty(),
                    lotEmailSubject = from.lotEmailSubject.orEmpty(),
                    lotReservationText = from.lotReservationText.orEmpty(),
                    name = from.name.orEmpty(),
                    description = from.description.orEmpty(),
                    address1 = from.address1.orEmpty(),
                    address2 = from.address2.orEmpty(),
                    city = from.city.orEmpty(),
                    state = from.state.orEmpty(),
                    zip = from.zip.orEmpty(),
                    phone = from.phone.orEmpty(),
                    fax = from.fax.orEmpty(),
                    operationMode = from.operationMode.orEmpty(),
                    url = from.url.orEmpty(),
                    latitude = from.latitude,
                    longitude = from.longitude,
                    hasMonthly = from.hasMonthly,
                    region = from.region.orEmpty(),
                    id = from.id,
                    locNo = from.locNo.orEmpty(),
                    defaultWidgetType = from.defaultWidgetType.orEmpty(),
                    inActive = from.inActive,
                    minuteStep = from.minuteStep ?: 0,
                    timeZone = from.timeZone.orEmpty(),
                    timeZoneAbbr = from.timeZoneAbbr.orEmpty(),
                    timeZoneUTC = from.timeZoneUTC.orEmpty(),
                    timeZoneIdentifier = from.timeZoneIdentifier.orEmpty(),
                    defaultCustomerFlow = from.defaultCustomerFlow.orEmpty(),
                    isLatePay = from.isLatePay,
                    latePayDays = from.latePayDays,
                    merchantId = from.merchantId.orEmpty(),
                    ticketFormat = from.ticketFormat.orEmpty(),
                    popularRatesExist = from.popularRatesExist
            )

        }

    }
}
