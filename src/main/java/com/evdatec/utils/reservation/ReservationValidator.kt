/*
 * Decides whether the current reservation has everything it needs to go ahead. Each property is a
 * getter, so every check reads the reservation from ReservationManager and the address from
 * AccountView again instead of caching them. The address and flight checks apply only when their
 * condition holds; otherwise validateOptional counts them as passing.
 */
package com.evdatec.utils.reservation

import app.account2.AccountView
import featureflag.FeatureFlagController
import app.validation.AddressValidator
import app.validation.FullAddressValidator
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation

class ReservationValidator(
    private val accountManager: AccountView,
    private val reservationManager: ReservationManager,
    private val featureFlagController: FeatureFlagController,
    private val addressValidator: AddressValidator = FullAddressValidator()
) {

    private val reservation: Reservation
        get() = reservationManager.getCurrentReservation()

    /**
     * The delivery address must pass the validator only for season-ticket reservations.
     */
    private val isAddressValid: Boolean
        get() = accountManager.getDeliveryAddress().validateOptional(reservation.isTypeSeasonTicket) {
            addressValidator.isValid(it)
        }

    private val isInboundFlightValid: Boolean
        get() = reservation.inboundFlightNumber.validateOptional(inboundFlightRequired) {
            !it.isNullOrEmpty()
        }

    /**
     * A flight number is required only when the reservation asks for one and the
     * INBOUND_OUTBOUND_FLIGHT_FEATURE flag is on; with the flag off, a missing number never blocks
     * completion.
     */
    private val inboundFlightRequired
        get() = reservation.isInboundFlightNumberRequired && featureFlagController.isEnabled(FeatureFlag.INBOUND_OUTBOUND_FLIGHT_FEATURE)

    private val isOutboundFlightValid: Boolean
        get() = reservation.outboundFlightNumber.validateOptional(outboundFlightRequired) {
            !it.isNullOrEmpty()
        }

    private val outboundFlightRequired
        get() = reservation.isOutboundFlightNumberRequired && featureFlagController.isEnabled(FeatureFlag.INBOUND_OUTBOUND_FLIGHT_FEATURE)

    /**
     * Works on any value, including null. The lambda is skipped entirely when validation is not
     * required.
     */
    private fun <T> T.validateOptional(optionalWillBeValidated: Boolean, lambda: (T) -> Boolean): Boolean {
        return if (optionalWillBeValidated) {
            lambda(this)
        } else {
            true
        }
    }

    /**
     * && short-circuits, so the address and flight checks run only once every field is set and at
     * least one vehicle is present.
     */
    fun isReservationComplete() =
        reservation.run {
            parkingLocation != null
                    && parkingType != null
                    && parkingProduct != null
                    && parkingRate != null
                    && parkingTime != null
                    && parkingPaymentMethod != null
                    && parkingVehicles.isNotEmpty()
                    && isAddressValid
                    && isInboundFlightValid
                    && isOutboundFlightValid
        }
}
