/*
 * Drives a car-park detail screen from a model and a map mode. On resume it renders the model's
 * cached car park, picks one booking-area state, and then starts loading; when richer
 * CarParkDetails arrive, showDetails renders the same info again from them. The map mode, together
 * with the model's eligibility and GRS id checks, chooses both the booking state and the marker
 * icon colour. The presenter keeps one local flag, expanded, which is mirrored into
 * view.setFavorite and written by both the favourite toggle and setLoading.
 */
package com.evdatec.ui.carpark

import app.links.WebsiteUrlBuilder
import android.graphics.Bitmap
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.domain.model.carparkdata.CarParkSiteStatus
import com.evdatec.domain.model.carparkdata.WeekDay
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.model.mapper.LocationDataMapper
import com.evdatec.ui.map.MapMode
import java.util.Calendar
import java.util.Locale

internal class CarParkPresenterImpl(view: CarParkView, model: CarParkModel, private val mapMode: MapMode, private val appConfigManager: AppConfigManager) : CarParkPresenter(view, model), CarParkDetailsView {

    /**
     * With both counts present, the `!!` cannot throw because hasSpaces already checked them.
     * Otherwise the site-status badge replaces the counts, and if there is no status the book
     * button is hidden instead.
     */
    private fun showSpaces(carPark: CarPark) {
        if (!hasSpaces(carPark)) {
            if (hasSiteStatus(carPark)) {
                showSiteStatus(carPark.siteStatus)
                view?.hideDetails()
            } else {
                view?.hideBookButton()
                view?.hideDetails()
            }
        } else {
            view?.showOpeningHours(carPark.freeSpaces!!, carPark.totalSpaces!!)
            view?.hideBookButton()
        }
    }

    /**
     * This flag is never read back from the model and starts false, so the first toggle always
     * calls addToFavourites.
     */
    private var expanded = false
    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        view?.setFavorite(this.expanded)
    }

    private fun updateViewState() {
        // The first matching branch wins and exactly one showBookingResult is sent. An OPnGO car
        // park in bookable mode therefore gets the full state, not the select button.
        when {
            (isOPnGOCarPark()) -> { showFullState() }
            (mapMode == MapMode.BOOKABLE_MODE && model.isCarParkEligible()) -> { showBookableState() }
            (mapMode == MapMode.SELECTABLE_MODE && model.hasGrsId()) -> { showSelectableState() }
            (model.hasExternalSeasonTicket()) -> { showOpngoState() }
            else -> { showDefaultState() }
        }
    }

    /**
     * OPnGO parks get the season icon in every mode. West parks get the car variant, and the
     * yellow or blue colour then comes from isInSelectionMode.
     */
    private fun getIconResource() = when {
        isOPnGOCarPark() -> R.drawable.ic_season_pri
        isWestPark() -> getModeIconResource()
        else -> getDefaultIconResource()
    }

    /**
     * Resolved once, on its first use in showDetails, so config changes after that are not picked
     * up.
     */
    private val locale: Locale by lazy { appConfigManager.appConfig.resolveLocale(Locale.getDefault()) }

    private fun getDefaultIconResource(): Int = if (isInSelectionMode()) {
        R.drawable.ic_parking_spot_yellow
    } else {
        R.drawable.ic_parking_spot_blue
    }

    private fun getModeIconResource() = if (isInSelectionMode()) {
        R.drawable.ic_parking_spot_yellow_car
    } else {
        R.drawable.ic_parking_spot_blue_car
    }

    /**
     * Both values must be non-null and non-empty; showSpaces relies on this check for its `!!`.
     */
    private fun hasSpaces(carPark: CarPark) = !carPark.freeSpaces.isNullOrEmpty() && !carPark.totalSpaces.isNullOrEmpty()

    private fun hasSiteStatus(carPark: CarPark) = carPark.siteStatus != null

    private fun hasSiteUsage(carPark: CarPark) = carPark.siteUsage != null

    private fun updateParkInfo(carPark: CarPark) {
        showOpeningHours(carPark)
        showSpaces(carPark)
    }

    private fun showOpeningHours(carPark: CarPark) {
        // Without site usage, map loading is shown instead of the weekday view.
        if (hasSiteUsage(carPark)) {
            view?.hideMapLoading()
            val today = Calendar.getInstance()
            // Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so Monday (2) gives 0,
            // Saturday (7) gives 5 and Sunday (1) gives 6.
            val weekdayIndex = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7
            view?.showAvailableSpaces(weekdayIndex)
        } else {
            view?.showMapLoading()
        }
    }

    /**
     * Same conditions as the bookable and selectable branches of updateViewState, so the marker is
     * yellow whenever either of those applies.
     */
    private fun isInSelectionMode() =
        mapMode == MapMode.BOOKABLE_MODE && model.isCarParkEligible() || mapMode == MapMode.SELECTABLE_MODE && model.hasGrsId()

    private fun isOPnGOCarPark(): Boolean = CarParkDataMapper.isOPnGOCarPark(model.getCarPark())

    private fun isWestPark(): Boolean = CarParkDataMapper.isWestPark(model.getCarPark())

    private fun showSiteStatus(carParkSiteStatus: CarParkSiteStatus?) {
        // A null status, or any status other than GREEN and AMBER, falls through to red.
        val (title, icon) = when (carParkSiteStatus) {
            CarParkSiteStatus.GREEN -> R.string.CarPark_Details__text_counter_green to R.drawable.ic_site_status_green
            CarParkSiteStatus.AMBER -> R.string.CarPark_Details__text_counter_amber to R.drawable.ic_site_status_amber
            else -> R.string.CarPark_Details__text_counter_red to R.drawable.ic_site_status_red
        }
        view?.showSpaceCount(title, icon)
    }

    private fun showBookableState() = view?.showBookingResult(CarParkViewState(selectButtonVisibility = View.VISIBLE))

    private fun showOpngoState() = view?.showBookingResult(CarParkViewState(externalSeasonTicketViewsVisibility = View.VISIBLE))

    private fun showDefaultState() = view?.showBookingResult(CarParkViewState(backButtonVisibility = View.VISIBLE, bookingNotAvailableTextViewVisibility = View.VISIBLE))

    private fun showFullState() = view?.showBookingResult(CarParkViewState(opngoViewsVisibility = View.VISIBLE))

    private fun showSelectableState() = view?.showBookingResult(CarParkViewState(selectButtonVisibility = View.VISIBLE))

    private fun showCarParkInfo(carPark: CarPark) {
        // Nothing runs when the view is null. Capacity is shown only for a non-null totalSpaces,
        // while showError is always called.
        view?.run {
            showCarParkInfo(carPark)
            showName(carPark.name)
            with(CarParkDataMapper) {
                showPrice(getCarParkAddress(carPark))
                showNearbyCarParks(getCarParkServices(carPark))
            }
            carPark.totalSpaces?.let { showCapacity(it) }
            showError()
        }
    }

    private fun showNoDetails() = view?.showFullScreenMap()

    private fun toggleExpanded() {
        // The model is updated from the current value before it is flipped.
        if (expanded) {
            model.removeFromFavourites()
        } else {
            model.addToFavourites()
        }
        setExpanded(!expanded)
    }

    override fun setFavouriteState(isChecked: Boolean) {
        if (isChecked) {
            view?.hideReviews()
        } else {
            if (!isChecked) {
                view?.showFavoriteState()
            }
        }
    }

    /**
     * The mapped location is cast to LatLng, so the mapper must return one. `?: Unit` keeps the
     * result Unit when there is no view.
     */
    override fun onBookingClicked() =
        view?.moveCameraTo(LocationDataMapper.fromLatitudeLongitudeToLatLng.map(model.getCarPark().location) as LatLng) ?: Unit

    override fun onSeasonTicketClicked() =
        view?.showMarker(getIconResource(), LocationDataMapper.fromLatitudeLongitudeToLatLng.map(model.getCarPark().location) as LatLng) ?: Unit

    override fun hideLoading() {
        view?.showRoutes()
        view?.showReviews()
    }

    override fun onCallClicked() {
        val url = WebsiteUrlBuilder(model.getCarPark().getOPnGOPath(), model.getAuthToken()).url()
        view?.showTitle(url)
    }

    override fun onNavigateClicked() {
        // The elvis also fires when the view is null, because the let then yields null. So with no
        // details, no phone, or no view, the full-screen map path runs.
        model.getCarParkDetails()?.phone?.let { view?.showDistance(it) } ?: onInfoLoaded()
    }

    override fun onShareClicked() {
        with(model) {
            trackCarParkSelected()
            openSeasonTicket()
        }
    }

    override fun showDetails(carParkDetails: CarParkDetails) {
        view?.showRoutes()
        // CarParkDetails is passed where a CarPark is expected, so the counts and usage come from
        // the fresh details.
        showCarParkInfo(carParkDetails)
        view?.showCarParkDetails(carParkDetails, locale)
        updateParkInfo(carParkDetails)
    }

    override fun showRetry() {
        view?.hideFullScreenMap()
    }

    override fun handleBackPressed() {
        super.handleBackPressed()
        view?.showDirections()
    }

    override fun onResume2() {
        super.onResume2()
        // Shown first because showSpaces below may hide it again. Info and state use the cached
        // car park before loadData fetches details.
        view?.showBookButton()
        with(model) {
            showCarParkInfo(model.getCarPark())
            updateParkInfo(model.getCarPark())
            updateViewState()
            loadData()
            trackCarParkViewed()
        }
    }

    override fun showImage(logo: Bitmap) = view?.showImage(logo) ?: Unit

    override fun onInfoLoaded() {
        showNoDetails()
    }

    override fun onMapOpened() {
        showNoDetails()
    }

    override fun onReservationClicked() {
        showNoDetails()
    }

    override fun onTabSelected(position: Int) {
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // The tab position is mapped through WeekDay.fromInt, and if several entries share that
        // day the last one wins. The hour is 0–23, so 14:30 gives 14f. Nothing is shown without
        // details, usage or a matching day.
        model.getCarParkDetails()?.siteUsage?.lastOrNull {
            it.day == WeekDay.fromInt(position)
        }?.let { view?.showRoutePrices(it.usage, currentHour.toFloat()) }
    }

    override fun onBackClicked() {
        // Same pattern as onNavigateClicked: with no email, or no view, showFullScreenMap runs.
        model.getCarParkDetails()?.email?.let { view?.showAddress(it) } ?: onMapOpened()
    }

    override fun setLoading(loading: Boolean) {
        // Overwrites the favourite flag, so a later toggle acts on this value.
        setExpanded(loading)
    }

    /**
     * With no external URL nothing is shown.
     */
    override fun onRetryClicked() = model.getCarPark().externalSeasonTicketUrl?.let { view?.showTitle(it) } ?: Unit

    override fun showMessage(externalSeasonTicketUrl: String) = view?.showTitle(externalSeasonTicketUrl) ?: Unit

    override fun onErrorShown() {
        // Logged-out users get showRatings; only logged-in users change the favourite state.
        if (!model.isUserLoggedIn()) {
            view?.showRatings()
        } else {
            toggleExpanded()
        }
    }
}
