/*
 * Derives which reservation buttons are enabled from the reservation types on offer and a few
 * availability flags. Callers create a Builder, call setStates one or more times and then build.
 * Each setStates pass sends every listed type through setState, which mostly switches flags on.
 * build then copies the accumulated flags into an immutable ReservationTypeButtonState.
 */
package com.evdatec.domain.model.reservation

class ReservationTypeButtonState {
    val isParkNowEnabled: Boolean
    val isParkYouGoEnabled: Boolean
    val isPayNowEnabled: Boolean
    val isBookInAdvanceEnabled: Boolean
    val isSeasonTicketEnabled: Boolean
    val isEventsEnabled: Boolean
    val isLatePayEnabled: Boolean
    val isPrepaidCardEnabled: Boolean

    /**
     * Private, so instances come only from Builder.build; the isEventEnabled argument is stored in
     * isEventsEnabled.
     */
    private constructor(isParkNowEnabled: Boolean, isParkYouGoEnabled: Boolean,
                        isPayNowEnabled: Boolean, isBookInAdvanceEnabled: Boolean,
                        isSeasonTicketEnabled: Boolean, isEventEnabled: Boolean,
                        isLatePayEnabled: Boolean, isPrepaidCardEnabled: Boolean) {
        this.isParkNowEnabled = isParkNowEnabled
        this.isParkYouGoEnabled = isParkYouGoEnabled
        this.isPayNowEnabled = isPayNowEnabled
        this.isBookInAdvanceEnabled = isBookInAdvanceEnabled
        this.isSeasonTicketEnabled = isSeasonTicketEnabled
        this.isEventsEnabled = isEventEnabled
        this.isLatePayEnabled = isLatePayEnabled
        this.isPrepaidCardEnabled = isPrepaidCardEnabled
    }

    /**
     * Every flag starts false and only a listed type can raise it, so an empty list builds a state
     * with all buttons disabled.
     */
    class Builder {
        private var isParkNowEnabled: Boolean = false
        private var isParkYouGoEnabled: Boolean = false
        private var isPayNowEnabled: Boolean = false
        private var isBookInAdvanceEnabled: Boolean = false
        private var isSeasonTicketEnabled: Boolean = false
        private var isEventsEnabled: Boolean = false
        private var isLatePayEnabled: Boolean = false
        private var isPrepaidCardEnabled: Boolean = false

        private fun setState(type: ReservationType, isPayNowAvailable: Boolean, isParkYouGoAvailable: Boolean,
                             isLatePayAvailable: Boolean, isPrepaidCardAvailable: Boolean) {
            // SEASON_TICKET_WAITING_LIST falls into the empty else branch and enables nothing,
            // while BOOK_IN_ADVANCE, SEASON_TICKET and EVENT are enabled without any availability
            // check.
            when (type) {
                // PARK_NOW turns into pay-now when that is available: with isPayNowAvailable true,
                // isPayNowEnabled becomes true and isParkNowEnabled is forced false; otherwise
                // isParkNowEnabled becomes true.
                ReservationType.PARK_NOW -> {
                    if (isPayNowAvailable) {
                        isParkNowEnabled = false
                        isPayNowEnabled = true
                    } else {
                        isParkNowEnabled = true
                    }
                }

                // A type whose availability flag is false is skipped, leaving its button disabled.
                ReservationType.PARK_YOU_GO -> {
                    if (isParkYouGoAvailable) {
                        isParkYouGoEnabled = true
                    }
                }
                ReservationType.BOOK_IN_ADVANCE -> {
                    isBookInAdvanceEnabled = true
                }

                ReservationType.SEASON_TICKET -> {
                    isSeasonTicketEnabled = true
                }

                ReservationType.EVENT -> {
                    isEventsEnabled = true
                }

                ReservationType.LATE_PAY -> {
                    if (isLatePayAvailable) {
                        isLatePayEnabled = true
                    }
                }
                ReservationType.PREPAID_CARD -> {
                    if (isPrepaidCardAvailable) {
                        isPrepaidCardEnabled = true
                    }
                }
                else -> {}
            }
        }

        /**
         * Takes the availability flags in a different order than setState and passes them on by
         * position; duplicate types only set the same flags again, and flags carry over from
         * earlier calls.
         */
        fun setStates(reservationTypes: List<ReservationType>, isLatePayAvailable: Boolean,
                      isParkYouGoAvailable: Boolean, isPrepaidCardAvailable: Boolean, isPayNowAvailable:Boolean): Builder {
            for (type: ReservationType in reservationTypes) {
                setState(type, isPayNowAvailable, isParkYouGoAvailable, isLatePayAvailable, isPrepaidCardAvailable)
            }
            return this
        }

        /**
         * Each call copies the flags as they stand at that moment.
         */
        fun build(): ReservationTypeButtonState {
            return ReservationTypeButtonState(isParkNowEnabled, isParkYouGoEnabled, isPayNowEnabled, isBookInAdvanceEnabled,
                        isSeasonTicketEnabled, isEventsEnabled, isLatePayEnabled, isPrepaidCardEnabled)
        }
    }

}
