package com.evdatec.ui.homepage

import app.account2.AccountView
import android.os.Handler
import android.os.Looper
import app.account.mapping.ReservationMapper
import app.reservation.OngoingSessionManager
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.core.extensions.toDateString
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
        private const val DELAYED_REFRESH_DELAY_MS = 2_000L
        private const val TIME_UPDATE_INTERVAL_MS = 1_000L
        private const val SESSION_POLL_INTERVAL_MS = 60_000L
    }
    /**
     * Runs before the properties declared below are initialized, so a synchronous callback from
     * setPresenter would find them unset.
     */
    init {
        model.setPresenter(this)
    }

    private var nearestCarPark: CarPark? = null
    private var timeZoneId: String? = null
    private var selectedCarPark: CarPark? = null
    private var isSessionDetailsShown = false

    private val sessionPollHandler = Handler(Looper.getMainLooper())
    private val sessionPollTask = Runnable { pollSessionStatus() }
    private val delayedHandler = Handler(Looper.getMainLooper())
    private val delayedRefreshTask = Runnable { model.refresh() }
    private val throttle = Poller()

    private var parkingFlow = ParkingFlow.ONE_TIME

    private fun cancelSessionPoll() {
        sessionPollHandler.removeCallbacks(sessionPollTask)
    }

    private fun pollSessionIfEligible() {
        if (!isSessionPollingEnabled() ||
            !accountManager.isLoggedIn() ||
            !appConfigManager.getConfig().isPollingAllowed()
        ) {
            return
        }
        // Runs the first poll at once rather than waiting 60 seconds; later polls follow from the
        // task's own rescheduling.
        sessionPollTask.run()
    }

    private fun scheduleDelayedRefresh() {
        delayedHandler.postDelayed(
            delayedRefreshTask,
            DELAYED_REFRESH_DELAY_MS,
        )
    }

    private fun showParkingFlow() {
        if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW)) {
            view?.showSubscriptionFlow()
            view?.setSelectedParkingFlow(parkingFlow)
        } else {
            view?.showOneTimeFlow()
        }
    }

    private fun resetSessionView() {
        view?.let {
            it.hideOngoingSession()
            isSessionDetailsShown = false
            it.hideSessionDetails()
        }
        val currentSession = ongoingSessionManager.getCurrentSession()
        if (currentSession != null) {
            view?.showOngoingSession(currentSession)
            ongoingSessionManager.clearSession()
        }
    }

    // Reloads the sessions and schedules the next poll.
    private fun pollSessionStatus() {
        (presenter as HomeModel).fetchRecentParkings()
        // The task reschedules itself, so one call keeps a 60-second chain alive until
        // cancelSessionPoll removes the pending callback.
        sessionPollHandler.postDelayed(sessionPollTask, SESSION_POLL_INTERVAL_MS)
    }

    /**
     * An in-progress session anywhere in the list wins over an active standard one, whatever the
     * list order.
     */
    private fun findCurrentReservation(
        sessions: List<UserReservationDomainModel>,
    ): UserReservationDomainModel? = sessions.firstOrNull { isInProgress(it) } ?: sessions.firstOrNull { isActiveStandardSession(it) }

    private fun requestLocationForSearch() {
        gpsLocationManager.getLocationProvider()?.addOnSuccessListener { location ->
            if (location != null) {
                val countries = appConfigManager.getConfig().getLocationSearchCountriesParameter()
                (presenter as HomeModel).loadNearbyCarParks(location, countries)
                gpsLocationManager.stopLocationUpdates()
            } else {
                requestCurrentLocation()
            }
        }
    }

    private fun requestCurrentLocation() {
        gpsLocationManager.requestLocation { updatedLocation ->
            val countries = appConfigManager.getConfig().getLocationSearchCountriesParameter()
            (presenter as HomeModel).loadNearbyCarParks(updatedLocation, countries)
            gpsLocationManager.stopLocationUpdates()
        }
    }

    private fun isGpsSearchEnabled(): Boolean = appConfigManager.getConfig().isGpsSearchEnabled

    private fun isSessionPollingEnabled(): Boolean = appConfigManager.getConfig().isSessionPollingEnabled

    private fun isCarParkBookable(carPark: CarPark): Boolean =
        carPark.isBookingOnlineEnabled &&
            !CarParkDataMapper.isOPnGOCarPark(carPark) &&
            appConfigManager.getConfig().isBookingAllowedInCountry(carPark.countryCode)

    private fun isParkNowAllowed(): Boolean =
        reservationManager
            .getReservationState()
            .allowedReservationTypes
            .contains(ReservationType.PARK_NOW)

    private fun isParkYouGoAllowed(): Boolean =
        reservationManager
            .getReservationState()
            .allowedReservationTypes
            .contains(ReservationType.PARK_YOU_GO)

    private fun isTicketlessEntry(session: UserReservationDomainModel): Boolean = session.isTicketlessEntryAvailable

    private fun isInProgress(session: UserReservationDomainModel): Boolean = session.parkingStatus == ParkingStatus.IN_PROGRESS

    /**
     * Both bounds are inclusive, so a session whose start or end equals now still counts; the
     * feature flag is required as well.
     */
    private fun isActiveStandardSession(session: UserReservationDomainModel): Boolean {
        val now = DateUtils.now()
        return session.parkingStatus == ParkingStatus.ACTIVE &&
            (session.rateType == RateType.STANDARD || session.rateType == RateType.FIXED_ACCESS_PASS) &&
            session.startDateTime <= now &&
            session.endDateTime >= now &&
            featureFlagController.isEnabled(FeatureFlag.HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION)
    }

    private fun startSessionTimer() {
        // Only one timer may run; without this guard each refresh of the session list would add
        // another ticking callback.
        if (throttle.isRunning()) return
        throttle.startPolling(TIME_UPDATE_INTERVAL_MS) {
            // Each one-second tick rereads the stored session, so a session saved later is picked
            // up without restarting the timer; with none stored the tick does nothing but keeps
            // running.
            val session = ongoingSessionManager.getCurrentSession() ?: return@startPolling
            val startMillis = session.startDateTime.toMillis()
            val endMillis = session.endDateTime.toMillis()
            when (session.parkingStatus) {
                ParkingStatus.ACTIVE -> showRemainingTime(endMillis)
                ParkingStatus.IN_PROGRESS -> showElapsedTime(startMillis)
                else -> Unit
            }
        }
    }

    private fun applyParkAgainResponse(
        response: ParkAgainResponse,
        carPark: CarPark,
    ) {
        val parkingLocation = ParkingLocation.getFromCarPark(carPark)
        // A null or blank time zone id leaves the location's own time zone in place.
        timeZoneId?.let {
            if (it.isNotBlank()) {
                parkingLocation.setTimeZoneId(it)
            }
        }
        reservationManager.apply {
            setParkingLocation(parkingLocation)
            setCarPark(carPark)
            setReservationType(ReservationType.PARK_NOW)
        }
        response.parkingProduct?.let { product ->
            if (product.actualFromDateISO != null && product.actualToDateISO != null) {
                reservationManager.setReservationDates(
                    DateUtils.parseIsoDateTime(product.actualFromDateISO),
                    DateUtils.parseIsoDateTime(product.actualToDateISO),
                )
            }
            reservationManager.setDisplayRate(
                ReservationMapper
                    .getDisplayRateMapper()
                    .map(product),
            )
        }
        // A vehicle or card is copied only when the response reports one and the object is
        // non-null.
        if (response.hasVehicle()) {
            response.lastUsedVehicle?.let {
                reservationManager.setVehicle(ReservationDataMapper.generateVehicle(it))
            }
        }
        if (response.hasCreditCard()) {
            response.lastUsedCreditCard?.let {
                reservationManager.setCreditCard(ReservationDataMapper.generateCreditCard(it))
            }
        }
    }

    private fun prepareReservation(carPark: CarPark) {
        val parkingLocation = ParkingLocation.getFromCarPark(carPark)
        timeZoneId?.let {
            if (it.isNotBlank()) {
                parkingLocation.setTimeZoneId(it)
            }
        }
        reservationManager.setParkingLocation(parkingLocation)
        reservationManager.setCarPark(carPark)
    }

    /**
     * Stops model polling, the session poll chain and any pending delayed refresh; the one-second
     * timer is not stopped here.
     */
    private fun stopSessionUpdates() {
        (presenter as HomeModel).stopPolling()
        cancelSessionPoll()
        delayedHandler.removeCallbacks(delayedRefreshTask)
    }

    private fun onParkNowSelected() {
        stopSessionUpdates()
        // Updates are stopped even when there is no nearest car park to book.
        val carPark = nearestCarPark ?: return
        prepareReservation(carPark)
        view?.navigateToParkNow()
        (presenter as HomeModel).startParkingFlow()
    }

    private fun onParkYouGoSelected() {
        stopSessionUpdates()
        if (accountManager.isLoggedIn()) {
            view?.showParkingOptions()
            (presenter as HomeModel).startParkingFlow()
        } else {
            view?.showSignInPrompt()
        }
    }

    private fun showOngoingSession(
        session: UserReservationDomainModel,
        showDetails: Boolean,
    ) {
        // The session is saved before the timer starts because each tick reads it back from the
        // manager.
        ongoingSessionManager.saveSession(session)
        startSessionTimer()
        if (!isSessionDetailsShown) {
            view?.clearSessionSelection()
            view?.showOngoingSessionCard()
        } else if (showDetails) {
            showSessionDetails(session)
        }
    }

    private fun showSessionDetails(session: UserReservationDomainModel) {
        when {
            isInProgress(session) -> {
                view?.showStandardSession(
                    session.location,
                    session.startDateTime.toDateString(),
                    session.promoCode,
                    session.isPreAuth,
                    !isTicketlessEntry(session),
                )
            }
            isActiveStandardSession(session) -> {
                view?.showActiveSession(
                    parkingLocation = session.location,
                    startTime = session.startDateTime.toDateString(),
                    endTime = session.endDateTime.toDateString(),
                    vehicle = session.filteredVehicles.firstOrNull()?.licensePlate,
                    amount = session.amount,
                    promoCode = session.promoCode,
                    promoCodeAmount = session.promoCodeAmount,
                    isPreAuth = session.isPreAuth,
                    isExtend = session.isExtendable,
                    isShowAddPromoBtn = false,
                )
            }
        }
    }

    private fun showElapsedTime(startMillis: Long) {
        val current = DateUtils.now().toMillis()
        // For a start at 10:00:00 and now 11:30:15, elapsed is 5,415,000 ms (1 h 30 min 15 s).
        val elapsed = current - startMillis
        view?.showElapsedTime(
            SessionTimer(
                DateUtils.formatDays(elapsed),
                DateUtils.formatHours(elapsed),
                DateUtils.formatMinutes(elapsed),
                DateUtils.formatSeconds(elapsed),
            ),
        )
    }

    /**
     * The reference time has its hour and minute set to zero before subtracting, so the remainder
     * counts from that point rather than from the current instant.
     */
    private fun showRemainingTime(endMillis: Long) {
        val now = DateUtils.now().withHour(0).withMinute(0).toMillis()
        val remaining = endMillis - now
        // A negative remainder means the end time is behind the reference, so the card is reset
        // and any stored session is cleared.
        if (remaining < 0) {
            resetSessionView()
        } else {
            view?.showRemainingTime(
                SessionTimer(
                    DateUtils.formatDays(remaining),
                    DateUtils.formatHours(remaining),
                    DateUtils.formatMinutes(remaining),
                    DateUtils.formatSeconds(remaining),
                ),
            )
        }
    }

    override fun showOngoingSessionCollapsedViewClicked() {
        val currentSession = ongoingSessionManager.getCurrentSession() ?: return
        view?.hideOngoingSession()
        showSessionDetails(currentSession)
        // The flag is set after the details are shown, so later refreshes pass showDetails through
        // to update them.
        isSessionDetailsShown = true
    }

    override fun showOngoingSessionTitleClicked() {
        view?.hideSessionDetails()
        // Cancelling first leaves a single pending poll; running the task without it would start a
        // second chain.
        cancelSessionPoll()
        sessionPollTask.run()
        isSessionDetailsShown = false
    }

    override fun showParkAgainClicked() {
        view?.showParkAgainLoading()
        (presenter as HomeModel).apply {
            fetchParkAgainRates()
            fetchParkAgain()
        }
    }

    override fun showParkNowClicked() {
        // PARK_NOW takes precedence over PARK_YOU_GO; with neither allowed the click does nothing.
        when {
            isParkNowAllowed() -> onParkNowSelected()
            isParkYouGoAllowed() -> onParkYouGoSelected()
        }
    }

    override fun showParkingWidgetClicked() {
        stopSessionUpdates()
        when (parkingFlow) {
            ParkingFlow.ONE_TIME -> view?.showOneTimeParking()
            ParkingFlow.SUBSCRIPTION -> view?.showSubscriptionParking()
            else -> Unit
        }
        (presenter as HomeModel).refreshParkingFlow()
    }

    override fun showSubscriptionButtonClicked() {
        parkingFlow = ParkingFlow.SUBSCRIPTION
    }

    override fun showThankYouButtonClicked() {
        view?.clearSessionSelection()
    }

    override fun showLocationData(data: LocationDataBindResponse?) {
        // A null response clears the customer flow to null; the popular-rate flag is left
        // unchanged.
        reservationManager.setCustomerFlow(data?.defaultCustomerFlow)
        data?.let {
            reservationManager
                .getReservationState()
                .setMostPopularRateExist(it.popularRatesExist)
        }

        // The name and time zone are updated only when a reservation type is allowed and GPS
        // search is enabled; the time zone may become null.
        val shouldUpdateName =
            (
                isParkNowAllowed() ||
                    isParkYouGoAllowed()
            ) &&
                isGpsSearchEnabled()
        if (shouldUpdateName) {
            nearestCarPark?.let { view?.setCarParkName(it.name) }
            timeZoneId = data?.timeZoneIdentifier
        }
    }

    override fun showFavorites(carParks: List<CarPark>) {
        // An empty list keeps the previous nearest car park; a non-empty list with nothing
        // bookable clears it to null.
        if (carParks.isEmpty()) return
        val nearbyFavorite = carParks.firstOrNull { isCarParkBookable(it) }
        nearestCarPark = nearbyFavorite
        nearbyFavorite?.let { (presenter as HomeModel).selectCarPark(it) }
    }

    override fun showRecentParkings(reservations: List<UserReservationDomainModel>) {
        // With no current session the card is reset instead of shown.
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
        view?.hideContent()
        view?.showErrorMessage(R.string.emptyState)
    }

    override fun hideLoading() {
        view?.hideContent()
        view?.showErrorMessage(R.string.screenError)
    }

    override fun showNearbyLocationData(nearbyCarPark: LocationDataBindResponse?) {
        if (nearbyCarPark != null) {
            selectedCarPark?.let { view?.setNearbyCarParkName(it.name) }
            timeZoneId = nearbyCarPark.timeZoneIdentifier
        }
    }

    override fun showParkAgain(parkAgainData: ParkAgainResponse?) {
        // Needs both a response and a selected car park; otherwise nothing is applied and no
        // success is shown.
        parkAgainData?.let {
            selectedCarPark?.let { carPark ->
                applyParkAgainResponse(it, carPark)
                stopSessionUpdates()
                view?.showParkAgainSuccess()
            }
        }
    }

    override fun showNpsSurvey(npsSurvey: NpsSurvey) {
        view?.showNpsDialog(npsSurvey)
    }

    override fun onAddPromoCodeClicked() {
        stopSessionUpdates()
        val session = ongoingSessionManager.getCurrentSession() ?: return
        view?.showModifySession(
            reservationId = session.reservationId,
            startTime = session.startDateTime.toDateString(),
            endTime = session.endDateTime.toDateString(),
            parkingLocationId = session.locationId,
            rateId = session.rateId,
            isShowAddPromoBtn = !isInProgress(session),
        )
    }

    /**
     * Location search starts first, then data load, an immediate session poll, and a refresh two
     * seconds later.
     */
    override fun onViewAttached() {
        if (gpsLocationManager.isLocationEnabled()) {
            requestLocationForSearch()
        }
        showParkingFlow()
        (presenter as HomeModel).loadHomeData()
        pollSessionIfEligible()
        scheduleDelayedRefresh()
    }

    override fun onViewDetached() {
        stopSessionUpdates()
    }

    override fun onEndSessionButtonClicked() {
        stopSessionUpdates()
        view?.showParkingOptions()
    }

    override fun onExtendSessionButtonClicked() {
        stopSessionUpdates()
        // Nothing opens when there is no stored session or it has no reservation id.
        ongoingSessionManager.getCurrentSession()?.reservationId?.let { reservationId ->
            view?.showExtendSession(reservationId)
        }
    }

    override fun showCarPark(carPark: CarPark) {
        selectedCarPark = carPark
        (presenter as HomeModel).loadCarParkDetails(carPark)
    }

    override fun onNpsSurveyDismissed() {
        (presenter as HomeModel).submitNpsSurvey(null, null)
    }

    override fun onNpsSurveySubmitted(
        score: Int,
        comment: String?,
    ) {
        (presenter as HomeModel).submitNpsSurvey(score, comment)
    }

    override fun onParkOneTimeButtonClicked() {
        parkingFlow = ParkingFlow.ONE_TIME
    }
}
