/*
 * Drives the home screen: the model reports results through the HomepageView callbacks, and this
 * presenter turns them into calls on the nullable screen view. On attach it requests a location if
 * permission is granted, shows the parking widget, loads park-again data, starts session polling
 * when config and login allow, and schedules the survey load two seconds later. The poll reloads
 * reservations every minute; showRecentParkings picks a current session, saves it in
 * ongoingSessionManager, and a one-second Poller shows its elapsed or remaining time. Car parks,
 * the time zone and the chosen flow are stored by callbacks and read later when a reservation is
 * prepared in reservationManager, and most navigation first calls stopSessionUpdates.
 */
package com.evdatec.ui.homepage

import app.account2.AccountView
import android.os.Handler
import android.os.Looper
import app.account.mapping.ReservationMapper
import app.reservation.OngoingSessionManager
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.core.extensions.toIsoDateTimeString
import com.evdatec.core.livedata.Poller
import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse
import com.evdatec.data.dto.api.reservation.response.ParkAgainResponse
import com.evdatec.domain.model.account.SessionTimer
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.parking.ParkingFlow
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.RateType
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.salesforce.NpsSurvey
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.GpsLocationManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.reservation.ParkingLocation
import featureflag.FeatureFlagController

/**
 * Every view call uses a safe call, so each one does nothing while view is null.
 */
class HomePresenter2(
    view: HomepageScreen,
    model: HomeModel,
    private val appConfigManager: AppConfigManager,
    private val gpsLocationManager: GpsLocationManager,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    private val ongoingSessionManager: OngoingSessionManager,
    private val featureFlagController: FeatureFlagController,
) : HomePresenter(view, model),
    HomepageView {
    companion object {
        /**
         * The survey load runs this long after attach unless stopSessionUpdates removes it first.
         */
        private const val DELAYED_REFRESH_DELAY_MS = 2_000L
        /**
         * The timer ticks once per second, which matches the second-based formatters.
         */
        private const val TIME_UPDATE_INTERVAL_MS = 1_000L
        /**
         * While polling is on, reservations reload once every 60 seconds.
         */
        private const val SESSION_POLL_INTERVAL_MS = 60_000L
    }
    init {
        // Registers this presenter to receive the model's result callbacks.
        model.setView(this)
    }

    /**
     * The first bookable favorite from showFavorites; Park Now reserves this car park and shows
     * its name.
     */
    private var nearestCarPark: CarPark? = null
    /**
     * Comes from the latest location response and is copied into a ParkingLocation only when not
     * blank.
     */
    private var timeZoneId: String? = null
    /**
     * Set by showCarPark and read by the park-again path; with null, neither the button nor the
     * purchase opens.
     */
    private var selectedCarPark: CarPark? = null
    /**
     * True while the expanded card is open; polls then refresh the details rather than the
     * collapsed card.
     */
    private var isSessionDetailsShown = false

    private val sessionPollHandler = Handler(Looper.getMainLooper())
    /**
     * The task reposts itself, so this one runnable forms the whole polling chain.
     */
    private val sessionPollTask = Runnable { pollSessionStatus() }
    private val delayedHandler = Handler(Looper.getMainLooper())
    private val delayedRefreshTask = Runnable { model.loadNpsSurvey() }
    /**
     * Drives the per-second session timer; isRunning keeps a second collector from starting.
     */
    private val throttle = Poller()

    /**
     * Chosen by the one-time and subscription buttons and read when the parking widget opens a
     * map.
     */
    private var parkingFlow = ParkingFlow.ONE_TIME

    private fun cancelSessionPoll() {
        sessionPollHandler.removeCallbacks(sessionPollTask)
    }

    /**
     * All three checks must pass: the polling config flag, a logged-in account and the config's
     * polling permission.
     */
    private fun pollSessionIfEligible() {
        if (!isSessionPollingEnabled() ||
            !accountManager.isLoggedIn() ||
            !appConfigManager.appConfig.isPollingAllowed()
        ) {
            return
        }
        // Running the task directly loads reservations at once instead of waiting a full interval.
        sessionPollTask.run()
    }

    private fun scheduleDelayedRefresh() {
        delayedHandler.postDelayed(
            delayedRefreshTask,
            DELAYED_REFRESH_DELAY_MS,
        )
    }

    private fun showParkingFlow() {
        // With the subscription flag off the widget is reset and the stored flow is not shown.
        if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW)) {
            view?.refreshParkingWidget()
            view?.setSelectedParkingFlow(parkingFlow)
        } else {
            view?.resetParkingWidget()
        }
    }

    /**
     * Hides both session cards and closes the details. If a session was saved, it is shown once as
     * completed and then cleared.
     */
    private fun resetSessionView() {
        view?.let {
            it.hideOngoingSessionCollapsed()
            isSessionDetailsShown = false
            it.hideOngoingSessionExpanded()
        }
        val currentSession = ongoingSessionManager.userReservation
        if (currentSession != null) {
            view?.showCompletedSession(currentSession)
            ongoingSessionManager.clear()
        }
    }

    // Reloads the sessions and schedules the next poll.
    private fun pollSessionStatus() {
        model.loadReservations()
        // The pending post is the only link in the chain, so removing it in cancelSessionPoll
        // stops polling. Running the task again without cancelling would start a second chain.
        sessionPollHandler.postDelayed(sessionPollTask, SESSION_POLL_INTERVAL_MS)
    }

    /**
     * An in-progress session wins over an active standard one. For example, given [active A,
     * in-progress B], this returns B; with neither, it returns null.
     */
    private fun findCurrentReservation(
        sessions: List<UserReservationDomainModel>,
    ): UserReservationDomainModel? = sessions.firstOrNull { isInProgress(it) } ?: sessions.firstOrNull { isActiveStandardSession(it) }

    private fun requestLocationForSearch() {
        // Tries the last known location first. A null result falls back to live updates, and the
        // listener is detached after the first location.
        gpsLocationManager.getLocationProvider()?.addOnSuccessListener { location ->
            if (location != null) {
                val countries = appConfigManager.appConfig.getLocationSearchCountriesParameter()
                model.onLocationChanged(location, countries)
                gpsLocationManager.detach()
            } else {
                requestCurrentLocation()
            }
        }
    }

    private fun requestCurrentLocation() {
        gpsLocationManager.attach { updatedLocation ->
            val countries = appConfigManager.appConfig.getLocationSearchCountriesParameter()
            model.onLocationChanged(updatedLocation, countries)
            gpsLocationManager.detach()
        }
    }

    private fun isGpsSearchEnabled(): Boolean = appConfigManager.appConfig.isGpsSearchEnabled

    private fun isSessionPollingEnabled(): Boolean = appConfigManager.appConfig.isSessionPollingEnabled

    /**
     * Needs online booking, a car park that isCarParkBookable's OPnGO check rejects nothing for,
     * and booking allowed in the car park's country.
     */
    private fun isCarParkBookable(carPark: CarPark): Boolean =
        carPark.isBookingOnlineEnabled &&
            !CarParkDataMapper.isOPnGOCarPark(carPark) &&
            appConfigManager.appConfig.isBookingAllowedInCountry(carPark.countryCode)

    /**
     * Reads the allowed types that showLocationData stores in reservationManager.
     */
    private fun isParkNowAllowed(): Boolean =
        reservationManager
            .getReservation()
            .allowedReservationTypes
            .contains(ReservationType.PARK_NOW)

    private fun isParkYouGoAllowed(): Boolean =
        reservationManager
            .getReservation()
            .allowedReservationTypes
            .contains(ReservationType.PARK_YOU_GO)

    private fun isTicketlessEntry(session: UserReservationDomainModel): Boolean = session.isTicketlessEntryAvailable

    private fun isInProgress(session: UserReservationDomainModel): Boolean = session.parkingStatus == ParkingStatus.IN_PROGRESS

    private fun isActiveStandardSession(session: UserReservationDomainModel): Boolean {
        val now = DateUtils.now2()
        // Requires status ACTIVE, a STANDARD or FIXED_ACCESS_PASS rate, now within start and end
        // inclusive, and the feature flag. With the flag off, only in-progress sessions count as
        // current.
        return session.parkingStatus == ParkingStatus.ACTIVE &&
            (session.rateType == RateType.STANDARD || session.rateType == RateType.FIXED_ACCESS_PASS) &&
            session.startDateTime <= now &&
            session.endDateTime >= now &&
            featureFlagController.isEnabled(FeatureFlag.HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION)
    }

    private fun startSessionTimer() {
        if (throttle.isRunning) return
        // Each tick rereads the saved session, so a newly saved one takes effect without a
        // restart. A tick with no saved session does nothing.
        throttle.collectPolling(TIME_UPDATE_INTERVAL_MS) {
            val session = ongoingSessionManager.userReservation ?: return@collectPolling
            // toEpochSecond gives seconds, so despite their names both values are epoch seconds.
            val startMillis = session.startDateTime.toEpochSecond()
            val endMillis = session.endDateTime.toEpochSecond()
            when (session.parkingStatus) {
                ParkingStatus.ACTIVE -> showRemainingTime(endMillis)
                ParkingStatus.IN_PROGRESS -> showElapsedTime(startMillis)
                else -> Unit
            }
        }
    }

    /**
     * Fills reservationManager for a Park Now purchase in the previous car park: location, car
     * park, type, product, and the last vehicle and card when the response has them.
     */
    private fun applyParkAgainResponse(
        response: ParkAgainResponse,
        carPark: CarPark,
    ) {
        val parkingLocation = ParkingLocation.getFromCarPark(carPark)
        timeZoneId?.let {
            if (it.isNotBlank()) {
                parkingLocation.setTimeZoneId(it)
            }
        }
        reservationManager.apply {
            selectParkingLocation(parkingLocation)
            selectCarPark(carPark)
            selectParkingType(ReservationType.PARK_NOW)
        }
        response.getParkingProduct()?.let { product ->
            if (product.actualFromDateISO != null && product.actualToDateISO != null) {
                reservationManager.selectParkingTimes(
                    DateUtils.parseIsoDateTime(product.actualFromDateISO!!),
                    DateUtils.parseIsoDateTime(product.actualToDateISO!!),
                )
            }
            reservationManager.selectParkingProduct(
                ReservationMapper
                    .displayRateMapper
                    .map(product),
            )
        }
        if (response.hasVehicle()) {
            response.lastUsedVehicle?.let {
                reservationManager.setSingleVehicle(with(ReservationDataMapper) { it.generateVehicle() })
            }
        }
        if (response.hasCreditCard()) {
            response.lastUsedCreditCard?.let {
                reservationManager.selectPaymentCard(with(ReservationDataMapper) { it.generateCreditCard() })
            }
        }
    }

    /**
     * Does the same location and car-park setup as the park-again path, but without product,
     * times, vehicle or card.
     */
    private fun prepareReservation(carPark: CarPark) {
        val parkingLocation = ParkingLocation.getFromCarPark(carPark)
        timeZoneId?.let {
            if (it.isNotBlank()) {
                parkingLocation.setTimeZoneId(it)
            }
        }
        reservationManager.selectParkingLocation(parkingLocation)
        reservationManager.selectCarPark(carPark)
    }

    /**
     * Cancels model work, the poll chain and the pending survey load. The per-second timer keeps
     * running until onViewDetached.
     */
    private fun stopSessionUpdates() {
        model.cancelScopes()
        cancelSessionPoll()
        delayedHandler.removeCallbacks(delayedRefreshTask)
    }

    private fun onParkNowSelected() {
        stopSessionUpdates()
        // Updates are already stopped at this point, so with no nearest car park nothing opens and
        // polling stays off.
        val carPark = nearestCarPark ?: return
        prepareReservation(carPark)
        view?.openMyPurchaseFromCard()
        model.trackParkNowTap()
    }

    private fun onParkYouGoSelected() {
        stopSessionUpdates()
        // A signed-out user is sent to login instead of the dialog.
        if (accountManager.isLoggedIn()) {
            view?.showParkYouGoDialog()
            model.trackParkNowTap()
        } else {
            view?.openLoginDelayed()
        }
    }

    private fun showOngoingSession(
        session: UserReservationDomainModel,
        showDetails: Boolean,
    ) {
        ongoingSessionManager.save(session)
        startSessionTimer()
        // While the details are closed the collapsed card is shown. While they are open, only
        // active standard sessions refresh them, because in-progress ones pass showDetails false.
        if (!isSessionDetailsShown) {
            view?.hideOngoingSessionCompleted()
            view?.showOngoingSessionCollapsed()
        } else if (showDetails) {
            showSessionDetails(session)
        }
    }

    private fun showSessionDetails(session: UserReservationDomainModel) {
        // If the session matches neither case, for example after the flag turns off, nothing is
        // shown.
        when {
            isInProgress(session) -> {
                view?.showOngoingSession(
                    session.location,
                    session.startDateTime.toIsoDateTimeString(),
                    session.promoCode,
                    session.isPreAuth,
                    !isTicketlessEntry(session),
                )
            }
            isActiveStandardSession(session) -> {
                view?.updateOngoingSession(
                    session.location,
                    session.startDateTime.toIsoDateTimeString(),
                    session.endDateTime.toIsoDateTimeString(),
                    session.filteredVehicles.firstOrNull()?.licensePlate,
                    session.amount,
                    session.promoCode,
                    session.formattedPromoCodeAmount,
                    session.isPreAuth,
                    session.isExtendable,
                    false,
                )
            }
        }
    }

    private fun showElapsedTime(startMillis: Long) {
        val current = DateUtils.now2().toEpochSecond()
        // For a start at 10:00:00 and now 11:30:15, elapsed is 5,415 s (1 h 30 min 15 s); the
        // DateUtils formatters take seconds.
        val elapsed = current - startMillis
        view?.startSessionTimer(
            SessionTimer(
                DateUtils.formatDays(elapsed),
                DateUtils.formatHours(elapsed),
                DateUtils.formatMinutes(elapsed),
                DateUtils.formatSeconds(elapsed),
            ),
        )
    }

    /**
     * The remainder counts from the current instant, as the elapsed time does; the stay is still
     * running, so the card shows its active status.
     */
    private fun showRemainingTime(endMillis: Long) {
        val now = DateUtils.now2().toEpochSecond()
        val remaining = endMillis - now
        // Once the end passes, the session is shown as completed. For example, end 12:00:00 and
        // now 12:00:05 gives -5, so the view resets and later ticks find no saved session. A
        // remainder of exactly 0 still shows the timer.
        if (remaining < 0) {
            resetSessionView()
        } else {
            view?.startSessionTimer(
                SessionTimer(
                    DateUtils.formatDays(remaining),
                    DateUtils.formatHours(remaining),
                    DateUtils.formatMinutes(remaining),
                    DateUtils.formatSeconds(remaining),
                ),
            )
        }
    }

    override fun onOngoingSessionCollapsedViewClicked() {
        val currentSession = ongoingSessionManager.userReservation ?: return
        view?.hideOngoingSessionCollapsed()
        showSessionDetails(currentSession)
        // Setting the flag makes later polls refresh the details instead of the collapsed card.
        isSessionDetailsShown = true
    }

    override fun onOngoingSessionTitleClicked() {
        view?.hideOngoingSessionExpanded()
        // Cancelling first keeps the immediate run from adding a second polling chain.
        cancelSessionPoll()
        sessionPollTask.run()
        isSessionDetailsShown = false
    }

    override fun onParkAgainClicked() {
        view?.resetParkAgainButton()
        model.apply {
            trackRepurchaseTap()
            refreshParkAgain()
        }
    }

    override fun onParkNowClicked() {
        // PARK_NOW is tried before PARK_YOU_GO; with neither allowed, the tap does nothing.
        when {
            isParkNowAllowed() -> onParkNowSelected()
            isParkYouGoAllowed() -> onParkYouGoSelected()
        }
    }

    override fun onParkingWidgetClicked() {
        // Updates stop even when the flow matches no branch and no screen opens.
        stopSessionUpdates()
        when (parkingFlow) {
            ParkingFlow.ONE_TIME -> view?.openMapScreen()
            ParkingFlow.SUBSCRIPTION -> view?.openSubscriptionMap()
            else -> Unit
        }
        model.trackSearchTap()
    }

    override fun onSubscriptionButtonClicked() {
        parkingFlow = ParkingFlow.SUBSCRIPTION
    }

    override fun onThankYouButtonClicked() {
        view?.hideOngoingSessionCompleted()
    }

    override fun showLocationData(data: LocationDataBindResponse?) {
        // The response's customer flow sets the allowed reservation types; a null response leaves
        // none. The popular-rate flag is left unchanged.
        reservationManager.setAllowedTypes(data?.defaultCustomerFlow)
        data?.let {
            reservationManager
                .getReservation()
                .isMostPopularRateExist = it.popularRatesExist
        }

        // The button and time zone update only if some reservation type is allowed and GPS search
        // is on. The button also needs a nearest car park.
        val shouldUpdateName =
            (
                isParkNowAllowed() ||
                    isParkYouGoAllowed()
            ) &&
                isGpsSearchEnabled()
        if (shouldUpdateName) {
            nearestCarPark?.let { view?.showParkNowButton(it.name) }
            timeZoneId = data?.timeZoneIdentifier
        }
    }

    override fun showFavorites(carParks: List<CarPark>) {
        // An empty list keeps the previous nearest car park. A non-empty list with no bookable
        // entry sets it to null.
        if (carParks.isEmpty()) return
        val nearbyFavorite = carParks.firstOrNull { isCarParkBookable(it) }
        nearestCarPark = nearbyFavorite
        nearbyFavorite?.let { model.onCarParkDetailRequested(it) }
    }

    override fun showRecentParkings(reservations: List<UserReservationDomainModel>) {
        // If no current session is found, the view resets, which shows any previously saved
        // session as completed.
        val session = findCurrentReservation(reservations) ?: run {
            resetSessionView()
            return
        }
        when {
            isInProgress(session) -> showOngoingSession(session, showDetails = false)
            isActiveStandardSession(session) -> showOngoingSession(session, showDetails = true)
            else -> resetSessionView()
        }
    }

    override fun showEmptyState() {
        // This and hideLoading both stop the park-again animation and differ only in the message
        // shown.
        view?.stopParkAgainAnimation()
        view?.showSnackbar(R.string.emptyState)
    }

    override fun hideLoading() {
        view?.stopParkAgainAnimation()
        view?.showSnackbar(R.string.screenError)
    }

    override fun showNearbyLocationData(nearbyCarPark: LocationDataBindResponse?) {
        // A null response is ignored, so the previous time zone stays.
        if (nearbyCarPark != null) {
            selectedCarPark?.let { view?.showParkAgainButton(it.name) }
            timeZoneId = nearbyCarPark.timeZoneIdentifier
        }
    }

    override fun showParkAgain(parkAgainData: ParkAgainResponse?) {
        // Both the response and a selected car park are needed; otherwise nothing is applied and
        // updates keep running.
        parkAgainData?.let {
            selectedCarPark?.let { carPark ->
                applyParkAgainResponse(it, carPark)
                stopSessionUpdates()
                view?.openMyPurchaseFromPark()
            }
        }
    }

    override fun showNpsSurvey(npsSurvey: NpsSurvey) {
        view?.showNpsSurvey(npsSurvey)
    }

    override fun onAddPromoCodeClicked() {
        // Updates stop even when no session is saved and the scanner does not open.
        stopSessionUpdates()
        val session = ongoingSessionManager.userReservation ?: return
        view?.openPromoCodeScanner(
            session.reservationId,
            session.startDateTime.toIsoDateTimeString(),
            session.endDateTime.toIsoDateTimeString(),
            session.locationId,
            session.rateId,
            !isInProgress(session),
        )
    }

    override fun onViewAttached() {
        // Runs in order: location search, widget, park-again load, the first poll, then the
        // delayed survey load.
        if (gpsLocationManager.hasLocationPermission()) {
            requestLocationForSearch()
        }
        showParkingFlow()
        model.loadParkAgain()
        pollSessionIfEligible()
        scheduleDelayedRefresh()
    }

    override fun onViewDetached() {
        stopSessionUpdates()
        // The next attach polls the sessions again, and an ongoing one restarts the timer.
        throttle.stop()
    }

    override fun onEndSessionButtonClicked() {
        stopSessionUpdates()
        view?.showParkYouGoDialog()
    }

    override fun onExtendSessionButtonClicked() {
        stopSessionUpdates()
        // The screen opens only when the saved session has a reservation id.
        ongoingSessionManager.userReservation?.reservationId?.let { reservationId ->
            view?.openExtendParking(reservationId)
        }
    }

    override fun showCarPark(carPark: CarPark) {
        // Stored before the model call, so later park-again callbacks use this car park.
        selectedCarPark = carPark
        model.onCarParkSelected(carPark)
    }

    override fun onNpsSurveyDismissed() {
        // A dismissal is sent as a rating with no score and no comment.
        model.submitRating(null, null)
    }

    override fun onNpsSurveySubmitted(
        score: Int,
        comment: String,
    ) {
        model.submitRating(score, comment)
    }

    override fun onParkOneTimeButtonClicked() {
        parkingFlow = ParkingFlow.ONE_TIME
    }
}
