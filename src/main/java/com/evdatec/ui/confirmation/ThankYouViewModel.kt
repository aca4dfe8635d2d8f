/*
 * Drives the purchase confirmation screen. setPassData stores the purchase details and derives the
 * whole ThankYouUiState from them, and the click handlers turn user actions into a NavigationEvent
 * written into the same state flow. A purchase is registered with the rating manager when the view
 * model is created, and startAskIfUserLikesApp may raise the rating prompt a second later. Because
 * events live in the state, the UI must call clearNavigationEvent after handling one, or it is
 * still present on the next read. Until setPassData runs, the state keeps its defaults and the
 * link handlers do nothing.
 */
package com.evdatec.ui.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountView
import app.analytics.Analytics
import com.evdatec.domain.model.reservation.PassType
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.DataManager
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.parcel.payment.TicketPassParcel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ThankYouViewModel(
    private val ratingManager: DataManager,
    private val appConfigManager: AppConfigManager,
    private val accountManager: AccountView,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * These five fields are written only by setPassData, and every derived UI field is computed
     * from them.
     */
    private var parkingPassParcel: ParkingPassParcel? = null
    private var ticketPassParcel: TicketPassParcel? = null
    private var isPrepaidCard = false
    private var passType = PassType.PARKING
    private var isCloseAllowed: Boolean = false

    private val mutableUiState = MutableStateFlow(ThankYouUiState())
    val uiState: StateFlow<ThankYouUiState> = mutableUiState.asStateFlow()

    /**
     * This runs once per view model instance, which outlives configuration changes, so rotating
     * the screen does not register the purchase again.
     */
    init {
        ratingManager.registerPurchase()
    }

    fun setPassData(
        parkingPassParcel: ParkingPassParcel?,
        ticketPassParcel: TicketPassParcel?,
        isPrepaidCard: Boolean,
        passType: PassType,
        isCloseAllowed: Boolean
    ) {
        this.parkingPassParcel = parkingPassParcel
        this.ticketPassParcel = ticketPassParcel
        this.isPrepaidCard = isPrepaidCard
        this.passType = passType
        this.isCloseAllowed = isCloseAllowed
        updateUiState()
    }

    fun startAskIfUserLikesApp() = scheduleAskIfLikesApp()

    fun onLikeAppYes() {
        ratingManager.onRatingAccepted()
    }

    fun onRateOnGooglePlay() {
        ratingManager.onRatingAccepted()
        // The !! throws if the config has no package name.
        val packageName = appConfigManager.getConfig().packageName!!
        emitEvent(ThankYouUiState.NavigationEvent.GooglePlay(packageName))
    }

    fun onLikeAppNo() {
        ratingManager.onRatingDeclined()
    }

    fun onSendFeedbackClicked() {
        val feedbackEmail = appConfigManager.getConfig().feedbackEmail!!
        emitEvent(ThankYouUiState.NavigationEvent.EmailClient(feedbackEmail))
    }

    fun onAddToWalletClicked() {
        // With no parcel or a null wallet link, nothing is logged and no event is emitted.
        parkingPassParcel?.googleWalletLink?.let { passLink ->
            analytics.logEvent("add_to_wallet", accountManager.isLoggedIn())
            emitEvent(ThankYouUiState.NavigationEvent.AddPassToWallet(passLink))
        }
    }

    fun onOpenParkingPassClicked() {
        parkingPassParcel?.parkingPassLink?.let { link ->
            emitEvent(ThankYouUiState.NavigationEvent.OpenParkingPass(link))
        }
    }

    fun onCloseClicked() {
        // When closing is not allowed, the screen returns to the main screen instead of just
        // closing.
        if (isCloseAllowed) {
            emitEvent(ThankYouUiState.NavigationEvent.Close)
        } else {
            emitEvent(ThankYouUiState.NavigationEvent.MainActivity(false, false))
        }
    }

    fun onDismissMainActivity() {
        emitEvent(ThankYouUiState.NavigationEvent.MainActivity(false, false))
    }

    fun onShowMyActivityClicked() {
        // For example, TICKET gives MainActivity(true, false) and SUBSCRIPTION gives
        // MainActivity(true, true).
        emitEvent(
            ThankYouUiState.NavigationEvent.MainActivity(true, passType == PassType.SUBSCRIPTION)
        )
    }

    fun clearNavigationEvent() {
        emitEvent(null)
    }

    private fun scheduleAskIfLikesApp() {
        // Nothing is scheduled when the manager declines. The launched delay is cancelled if the
        // view model is cleared within the second.
        if (ratingManager.shouldAskForRating()) {
            viewModelScope.launch {
                delay(1000)
                emitEvent(ThankYouUiState.NavigationEvent.AskIfUserLikesApp)
            }
        }
    }

    private fun emitEvent(event: ThankYouUiState.NavigationEvent?) {
        // Each call replaces any earlier pending event and leaves all other fields unchanged.
        mutableUiState.update { it.copy(navigationEvent = event) }
    }

    private fun updateUiState() {
        // For purchase history, isCloseAllowed true with PARKING hides the button, and
        // SUBSCRIPTION shows it whatever isCloseAllowed is.
        mutableUiState.update { state ->
            state.copy(
                isOpenPassButtonVisible = hasParkingPassLink(),
                isAddToWalletButtonVisible = hasGoogleWalletLink(),
                isPurchaseHistoryButtonVisible = !isCloseAllowed ||
                        passType == PassType.SUBSCRIPTION,
                titleType = getTitleType(),
                descriptionType = getDescriptionType(),
                isOkButtonVisible = passType == PassType.SUBSCRIPTION,
                htmlMessageParam = getHtmlMessageParam()
            )
        }
    }

    private fun hasParkingPassLink(): Boolean =
        passType == PassType.PARKING && !parkingPassParcel?.parkingPassLink.isNullOrBlank()

    private fun hasGoogleWalletLink(): Boolean =
        passType == PassType.PARKING && parkingPassParcel?.googleWalletLink.isNullOrBlank().not()

    /**
     * The prepaid flag takes precedence over passType. For example, a prepaid SUBSCRIPTION gets
     * the PREPAID_CARD title and description.
     */
    private fun getTitleType(): ThankYouUiState.TitleType = if (isPrepaidCard) {
        ThankYouUiState.TitleType.PREPAID_CARD
    } else when (passType) {
        PassType.PARKING -> ThankYouUiState.TitleType.PARKING
        PassType.SUBSCRIPTION -> ThankYouUiState.TitleType.SUBSCRIPTION
        PassType.TICKET -> ThankYouUiState.TitleType.TICKET
    }

    private fun getDescriptionType(): ThankYouUiState.DescriptionType? = when {
        isPrepaidCard -> ThankYouUiState.DescriptionType.PREPAID_CARD
        passType == PassType.SUBSCRIPTION -> ThankYouUiState.DescriptionType.SUBSCRIPTION
        else -> null
    }

    /**
     * SUBSCRIPTION falls to else and gets no parameter. A missing parcel or info text also yields
     * null.
     */
    private fun getHtmlMessageParam(): ThankYouUiState.HtmlMessageParam? = when (passType) {
        PassType.PARKING -> {
            parkingPassParcel?.parkingPassAdditionalInfo?.let {
                ThankYouUiState.HtmlMessageParam.Message(it)
            }
        }

        PassType.TICKET -> {
            ticketPassParcel?.let {
                ThankYouUiState.HtmlMessageParam.Time(
                    time = it.freeExitUntil
                )
            }
        }

        else -> null
    }

    companion object
}
