/*
 * Immutable state of the purchase confirmation screen. It holds button visibility flags, which
 * title and description variant to show, an optional parameter for the HTML message, and a pending
 * navigation event that ThankYouViewModel sets and later clears.
 */
package com.evdatec.ui.confirmation

import org.threeten.bp.ZonedDateTime

data class ThankYouUiState(
    val isOpenPassButtonVisible: Boolean = false,
    val isAddToWalletButtonVisible: Boolean = false,
    val isPurchaseHistoryButtonVisible: Boolean = false,
    val titleType: TitleType = TitleType.PARKING,
    val descriptionType: DescriptionType? = null,
    val isOkButtonVisible: Boolean = false,
    val htmlMessageParam: HtmlMessageParam? = null,
    val navigationEvent: NavigationEvent? = null
) {
    enum class TitleType { PARKING, TICKET, SUBSCRIPTION, PREPAID_CARD }
    enum class DescriptionType { SUBSCRIPTION, PREPAID_CARD }

    /**
     * The event is kept inside the state rather than sent on a separate channel, so it stays set
     * until clearNavigationEvent replaces it with null.
     */
    sealed interface NavigationEvent {
        data object Close : NavigationEvent
        data object AskIfUserLikesApp : NavigationEvent
        /**
         * Both flags are false for a plain return to the main screen. Only the "show my activity"
         * action sets showMyActivity, and it sets isSubscriptionFlow for subscription purchases.
         */
        data class MainActivity(val showMyActivity: Boolean, val isSubscriptionFlow: Boolean) :
            NavigationEvent
        data class AddPassToWallet(val passLink: String) : NavigationEvent
        data class OpenParkingPass(val parkingPassLink: String) : NavigationEvent
        data class GooglePlay(val packageName: String) : NavigationEvent
        data class EmailClient(val feedbackEmail: String) : NavigationEvent
    }

    /**
     * Time carries a ticket's free-exit deadline. Message carries a parking pass's additional info
     * text.
     */
    sealed class HtmlMessageParam {
        data class Time(val time: ZonedDateTime) : HtmlMessageParam()
        data class Message(val message: String) : HtmlMessageParam()
    }
}
