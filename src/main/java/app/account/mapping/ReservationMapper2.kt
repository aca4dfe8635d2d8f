/*
 * Converts a stored ReservationRecord into a UserReservationDomainModel. map copies each field
 * into a local and parses the status and rate type strings through their enum helpers. It parses
 * the two ISO date strings through ZonedDateTime and hands each matched vehicle to the injected
 * VehicleMapper. Several nullable text fields are defaulted to empty strings, and two feature
 * flags are read from FeatureFlagController on every call. The class keeps no mutable state of its
 * own, so one instance can map any number of records.
 */
package app.account.mapping

import featureflag.FeatureFlagController
import app.storage2.ReservationRecord
import org.threeten.bp.ZonedDateTime
import app.ui.mapping.Mapper
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.RateType
import com.evdatec.domain.model.reservation.UserReservationDomainModel

class ReservationMapper2(
    private val vehicleMapper: VehicleMapper,
    private val featureFlagController: FeatureFlagController
) : Mapper<ReservationRecord, UserReservationDomainModel> {
    /**
     * A getter rather than a stored value, so the controller is asked again each time map runs.
     */
    private val isAltCtaEnabled: Boolean
        get() = featureFlagController.isEnabled(FeatureFlag.MY_ACTIVITY_ALT_CTA)

    private val isPromoCodeEnabled: Boolean
        get() = featureFlagController.isEnabled(FeatureFlag.MY_ACTIVITY_PROMO_CODE_FEATURE)

    override fun map(from: ReservationRecord): UserReservationDomainModel {
        val reservationId = from.reservationId
        val status = ParkingStatus.fromString(from.status)
        val rateType = RateType.fromString(from.rateType)
        // orEmpty turns a null link into an empty string, so the model never receives null here;
        // currency, amount and license plates below get the same default.
        val parkingPassLink = from.parkingPassLink.orEmpty()
        // ZonedDateTime.parse throws DateTimeParseException when the text is not an ISO date-time
        // with an offset or zone, so one malformed record makes the whole map call fail.
        val startDate = ZonedDateTime.parse(from.startDateIso)
        val endDate = ZonedDateTime.parse(from.endDateIso)
        val isSesType = from.isSeasonTicket
        // The names change here: isPromptAutoRenew becomes isAutoRenewable and isAutoRenew becomes
        // isAutoRenewEnabled, so the two must not be swapped.
        val isPromptAutoRenew = from.isPromptAutoRenew
        val isAutoRenew = from.isAutoRenew
        val isCanCancel = from.isCanCancel
        // Only the matched vehicle list is mapped, in its original order, each entry through
        // VehicleMapper.
        val vehicles = from.matchedVehicles.map { vehicleMapper.map(it) }
        // The record's rateId fills the model's rateId field.
        val rateStrategy = from.rateId
        val rateName = from.rateName
        val locationId = from.locationId
        val locationName = from.location
        val currency = from.currencyCode.orEmpty()
        val amount = from.amount.orEmpty()
        // The stored plate text goes straight into vehiclesAsCommaSeparatedList; it is not rebuilt
        // from the vehicles list above.
        val licensePlate = from.licensePlates.orEmpty()
        val isShowParkingPass = from.isShowParkingPass
        val isAllowEditVehicle = from.isAllowEditVehicle
        val isAllowExtend = from.isAllowExtend
        val isPreAuth = from.isPreAuth
        // Unlike the text fields above, the promo code and its amount get no orEmpty default and
        // pass through as the record holds them.
        val promoCode = from.promoCode
        val promoCodeDiscountAmount = from.promoCodeAmount
        val isTicketlessEntry = from.isTicketlessEntry
        val googleWalletLink = from.googleWalletUrl
        // isReservationPromoCodeFeatureEnabled and isAltCTAFeatureEnabled are set from the flags, so the same record can map
        // differently if a flag changes.
        return UserReservationDomainModel(
            reservationId = reservationId,
            parkingStatus = status,
            rateType = rateType,
            parkingPassLink = parkingPassLink,
            startDateTime = startDate,
            endDateTime = endDate,
            isSeasonTicket = isSesType,
            isAutoRenewable = isPromptAutoRenew,
            isAutoRenewEnabled = isAutoRenew,
            isExtendable = isAllowExtend,
            isPreAuth = isPreAuth,
            isCancelable = isCanCancel,
            isShowParkingPass = isShowParkingPass,
            isVehicleEditAllowed = isAllowEditVehicle,
            filteredVehicles = vehicles,
            rateName = rateName,
            rateId = rateStrategy,
            location = locationName,
            locationId = locationId,
            currencyCode = currency,
            amount = amount,
            vehiclesAsCommaSeparatedList = licensePlate,
            promoCode = promoCode,
            promoCodeAmount = promoCodeDiscountAmount,
            isReservationPromoCodeFeatureEnabled = isPromoCodeEnabled,
            isAltCTAFeatureEnabled = isAltCtaEnabled,
            isTicketlessEntryAvailable = isTicketlessEntry,
            googleWalletUrl = googleWalletLink
        )
    }
}
