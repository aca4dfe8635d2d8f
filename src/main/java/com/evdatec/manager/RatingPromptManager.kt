package com.evdatec.manager

import app.ui.mapping.ResettableLazy
import app.util.DateUtils
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Manager responsible for determining when to show the rating prompt
 *
 * Business rules:
 * - Never show if dismissed
 * - First display: once the stored count reaches 3
 * - Re-display: 3 months after last shown
 */
class RatingPromptManager
    private constructor(
        private val preferences: PreferenceStorage,
    ) : DataManager {
        companion object : ResettableLazy<RatingPromptManager>({ RatingPromptManager(it as PreferenceStorage) }) {
            private const val PARKING_THRESHOLD = 3
            private const val REMINDER_MONTHS = 3L
        }

        /**
         * Determines if the rating prompt should be shown based on all conditions
         * @return true if prompt should be displayed
         */
        override fun shouldAskForRating(): Boolean {
            // Dismissal is checked first and overrides both the count rule and the date rule, so
            // once dismissed the prompt never comes back.
            if (preferences.isAskForRatingFinished()) {
                return false
            }

            val lastShownDate = preferences.getAskForRatingSeenLast()

            // Before the first display only the stored count matters; after a shown date exists
            // the count is ignored. Example: count 2 gives false, count 3 gives true.
            return if (lastShownDate == null) {
                preferences.getSuccessfulPurchaseCount() >= PARKING_THRESHOLD
            } else {
                hasThreeMonthsPassed(lastShownDate)
            }
        }

        /**
         * Marks prompt as shown with current timestamp
         */
        override fun onRatingDeclined() {
            // Storing a date switches shouldShowPrompt from the count rule to the three-month
            // rule.
            preferences.setRatingPromptLastSeen(DateUtils.now2())
        }

        /**
         * Dismisses the rating prompt
         */
        override fun onRatingAccepted() {
            preferences.markAskForRatingFinished()
        }

        override fun registerPurchase() {
            preferences.incrementPurchaseCount()
        }

        // True once the month difference between the last shown date and now is at least
        // REMINDER_MONTHS (3).
        private fun hasThreeMonthsPassed(lastShownDate: ZonedDateTime): Boolean {
            val now = DateUtils.now2()
            val monthsPassed = ChronoUnit.MONTHS.between(lastShownDate, now)
            return monthsPassed >= REMINDER_MONTHS
        }
    }
