/*
 * Shows a Google map of subscription car parks with a sliding list panel, and acts as the view
 * side of a presenter pair: user input, map events and activity results go to presenter2, and the
 * presenter drives the screen back through the SubscriptionMapView overrides. createPresenter
 * wires Places, a repository chosen by a feature flag and app component services into
 * SubscriptionMapPresenter3 and SubscriptionMapPresenter4. The map arrives asynchronously in
 * onMapReady, which stores googleMap, handles location permission and builds the ClusterManager.
 * Map calls made before then are skipped through safe calls. The list panel is a ConcatAdapter of
 * four car park sections plus a Google prediction section, each refreshed with submitList.
 */
package com.evdatec.ui.subscriptionmap

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.MapSubscriptionBinding
import app.di2.AppComponent
import app.diffing.ListItemType
import app.diffing.RecyclerItem
import section.SectionType
import app.ui.animation.ViewHeightAnimator
import app.util.AndroidUtils
import logging.AppLogger
import app.util.StringProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.adapter.CarParkAdapter2
import com.evdatec.adapter.GoogleSearchAdapter
import com.evdatec.core.extensions.getDimensionFromRes
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.map.MapHelper
import com.evdatec.ui.map.manager.PlacesSearchManager
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.evdatec.ui.subscriptioncarpark.SubscriptionCarParkActivity
import com.evdatec.ui.subscriptionmap.view.SubscriptionMapInfoWindow
import com.evdatec.ui.subscriptionproducts.SubscriptionProductsActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.io.IOException
import kotlin.math.max

class SubscriptionMapActivity : BrightnessBaseActivity<SubscriptionMapPresenter2>(), SubscriptionMapView, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapLongClickListener, ClusterManager.OnClusterClickListener<ClusterItem>,
    ClusterManager.OnClusterItemClickListener<ClusterItem> {
    /**
     * Inflated on first access in onCreate. NONE skips locking, so the binding must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MapSubscriptionBinding.inflate(layoutInflater) }
    companion object {
        private val TAG = SubscriptionMapActivity::class.java.simpleName
        fun createIntent(context: Context): Intent = Intent(context, SubscriptionMapActivity::class.java)
    }

    /**
     * Null until onMapReady delivers the map, so every use goes through a safe call.
     */
    private var googleMap: GoogleMap? = null

    private lateinit var googleSearchAdapter: GoogleSearchAdapter
    private lateinit var nearbyAdapter: CarParkAdapter2
    private lateinit var favoritesAdapter: CarParkAdapter2
    private lateinit var recentAdapter: CarParkAdapter2
    private lateinit var searchResultAdapter: CarParkAdapter2
    /**
     * Concatenates the sections in a fixed order: nearby, favorites, recent, search result, then
     * Google predictions. It is built in setUpAdapters.
     */
    private lateinit var listAdapter: ConcatAdapter

    /**
     * Pin for a searched location. showUserMarker sets it, and showMapSearch removes it from the
     * map.
     */
    private var searchLocationMarker: Marker? = null
    /**
     * Created in onMapReady. showUserMarker only builds MarkerOptions when googleMap is non-null,
     * which is after this icon is set.
     */
    private lateinit var searchLocationMarkerIcon: BitmapDescriptor
    private lateinit var placesClient: PlacesClient
    /**
     * Created in setUpMapClustering once the map is ready. Until then, addItem, cluster and the
     * camera-idle forwarding are skipped.
     */
    private var clusterManager: ClusterManager<ClusterItem>? = null

    /**
     * Kept so setZoomLevel can tell whether a dialog is already on screen, and so hideRetryButton
     * can dismiss it and drop the reference.
     */
    private var errorDialog: Dialog? = null
    /**
     * Built once on the first showRefreshButton call and reused after that.
     */
    private var overlayDialog: Dialog? = null

    /**
     * Casts the base class presenter. createPresenter's return value must therefore be a
     * SubscriptionMapPresenter2, or this throws ClassCastException.
     */
    private val presenter2: SubscriptionMapPresenter2 get() = presenter as SubscriptionMapPresenter2

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, which the Activity Result API requires. showSelectedCarPark launches it.
     */
    private val carParkResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleCarParkActivityResult(it)
    }

    private fun handleCarParkActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        handleCarParkResult(result.data)
    }

    private fun handleCarParkResult(intent: Intent?) {
        // A result with no car park in its intent is ignored. Otherwise the chosen car park goes
        // to the presenter as if it had been clicked.
        val subscriptionCarPark = SubscriptionCarParkActivity.getSubscriptionCarParkFromIntent(intent) ?: return
        presenter2.onCarParkClicked(subscriptionCarPark)
    }

    /**
     * Launched by showLoading to open CalendarActivity. The returned parking time is passed to the
     * presenter.
     */
    private val calendarResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleCalendarActivityResult(it)
    }

    private fun handleCalendarActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Only RESULT_OK gets past the guard above, so proceed is true on every call that reaches
        // this line.
        val proceed = (result.resultCode == Activity.RESULT_OK)
        handleCalendarResult(result.data, proceed)
    }

    private fun handleCalendarResult(intent: Intent?, proceed: Boolean) {
        presenter2.updateParkingTime(CalendarActivity.getParkingTimeFromIntent(intent), proceed)
    }

    override fun setupViews() {
        initPresenter(this, TAG, SubscriptionMapPresenter2.TAG)
    }

    override fun createPresenter(): SubscriptionMapPresenter2 {
        // Must run before PlacesSearchManager(placesClient) is built below. Otherwise the lateinit
        // placesClient would throw UninitializedPropertyAccessException.
        initPlaces()
        val appComponent = Indigo.getAppComponent()
        // Builds the data object handed to the presenter. It combines app component services, the
        // flag-selected search source, a string provider backed by baseContext and the current app
        // config.
        val repository = SubscriptionMapPresenter3(
            appComponent.accountView,
            appComponent.reservationManager,
            createSearchSource(appComponent),
            appComponent.realmStorage,
            appComponent.analytics,
            PlacesSearchManager(placesClient),
            appComponent.ticketManager,
            appComponent.featureFlagController,
            object : StringProvider {
                override fun getString(resId: Int): String = baseContext.getString(resId)
            },
            appComponent.appConfigManager.getAppConfig(),
        )
        // The activity passes itself as the view. The same app config and feature flag controller
        // are given to both the repository and the presenter.
        return SubscriptionMapPresenter4(
            this,
            repository,
            Indigo.getInstance().manager,
            appComponent.appConfigManager.getAppConfig(),
            appComponent.featureFlagController,
        )
    }

    private fun isSalesforceProxyEnabled(): Boolean =
        Indigo.getAppComponent().featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)

    /**
     * The SUBSCRIPTION_FLOW_SALESFORCE_PROXY flag picks the car park source:
     * SalesforceCarParkRepository when enabled, SubscriptionCarParkRepository over subscriptionApi
     * otherwise. setUpMapClustering reads the same flag to pick marker icons.
     */
    private fun createSearchSource(appComponent: AppComponent): SubscriptionMapRepository {
        return if (isSalesforceProxyEnabled()) {
            SalesforceCarParkRepository(
                appComponent.appConfigManager,
                appComponent.accountView,
                appComponent.salesforceService
            )
        } else {
            SubscriptionCarParkRepository(appComponent.subscriptionApi)
        }
    }

    private fun initPlaces() {
        // Places is initialized with the app's Maps key before createClient, since the client
        // needs an initialized Places SDK.
        Places.initialize(applicationContext, getString(R.string.google_maps_key))
        placesClient = Places.createClient(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The map fragment starts its async load first. Adapters and listeners are then set up
        // while it loads, so they exist before onMapReady or any presenter callback uses them.
        setUpMapFragment()
        setUpAdapters()
        setUpListeners()
        setUpInfoWindowListener()
    }

    private fun setUpInfoWindowListener() {
        // Each info window button is forwarded to a presenter call, passing the car park currently
        // shown in the window.
        binding.smivItemInfoWindow.setInfoWindowListener(object : SubscriptionMapInfoWindow.InfoWindowListener {
            override fun onDetailsClicked(subscriptionCarPark: SubscriptionCarPark) {
                presenter2.showClusterItem(subscriptionCarPark)
            }

            override fun onBuyClicked(subscriptionCarPark: SubscriptionCarPark) {
                presenter2.deselectCarPark(subscriptionCarPark)
            }

            override fun onWaitListClicked(subscriptionCarPark: SubscriptionCarPark) {
                presenter2.selectCarPark(subscriptionCarPark)
            }

            override fun onUnavailableClicked() {
                presenter2.clearSelection()
            }
        })
    }

    private fun setUpMapFragment() {
        // Assumes the layout holds a SupportMapFragment with id mapFragment. Otherwise the cast
        // throws.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun setUpAdapters() {
        googleSearchAdapter =
            GoogleSearchAdapter(getString(R.string.common_google), getString(R.string.common_more_results))
        googleSearchAdapter.setItemClickListener { presenter2.onPredictionSelected(it) }
        googleSearchAdapter.setHeaderClickListener { presenter2.showSearchResults() }

        // Each section gets a title, a retry or login label and its own AvailableIcons. Map clicks
        // also pass the section's SectionType, so the presenter knows which list the car park came
        // from.
        nearbyAdapter = CarParkAdapter2(getString(R.string.indigo_home_map_near_carparks), getString(R.string.common_retry), AvailableIcons())
        nearbyAdapter.setOnCarParkClick { presenter2.showCarParkDetails(it) }
        nearbyAdapter.setOnCarParkMapClick { presenter2.showCarParkPrice(it, SectionType.NEARBY) }

        favoritesAdapter = CarParkAdapter2(getString(R.string.indigo_home_map_favorites), getString(R.string.common_login), AvailableIcons())
        favoritesAdapter.setOnCarParkClick { presenter2.showCarParkDetails(it) }
        favoritesAdapter.setOnCarParkMapClick { presenter2.showCarParkPrice(it, SectionType.FAVOURITE) }

        recentAdapter = CarParkAdapter2(getString(R.string.indigo_map_section_recent), getString(R.string.common_retry), AvailableIcons())
        recentAdapter.setOnCarParkClick { presenter2.showCarParkDetails(it) }
        recentAdapter.setOnCarParkMapClick { presenter2.showCarParkPrice(it, SectionType.RECENT) }

        searchResultAdapter = CarParkAdapter2(getString(R.string.indigo_quickbook_recents_section_search_result), getString(R.string.common_retry), AvailableIcons())
        searchResultAdapter.setOnCarParkClick { presenter2.showCarParkDetails(it) }
        searchResultAdapter.setOnCarParkMapClick { presenter2.showCarParkPrice(it, SectionType.SEARCH) }

        listAdapter = ConcatAdapter(nearbyAdapter, favoritesAdapter, recentAdapter, searchResultAdapter, googleSearchAdapter)
        // Ties scrolling of listView to the panel's drag, so the list scrolls inside the panel
        // instead of dragging it.
        binding.slidingPanel.setScrollableView(binding.listView)
        // Anchor at one third of the panel height. The panel starts collapsed.
        binding.slidingPanel.anchorPoint = 0.33333334f
        binding.slidingPanel.isClipPanel = true
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.listView.adapter = listAdapter
    }

    private fun setUpListeners() {
        // Runs on every motion event the field receives, not only a single tap, and calls
        // performClick for accessibility. Returning false lets the EditText still handle the touch
        // for focus and cursor placement.
        binding.searchField.setOnTouchListener { v: View, _: MotionEvent ->
            v.performClick()
            presenter2.showTimePicker()
            return@setOnTouchListener false
        }
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends every text change to the presenter together with the current permission
                // state, which is read fresh on each keystroke.
                presenter2.showSearchText(s, hasLocationPermission())
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // secondIcon clears markers through the presenter, and titleView triggers
        // presenter2.showMapError.
        binding.secondIcon.setOnClickListener { v -> onLocationButtonClick(v) }
        binding.titleView.setOnClickListener { v -> onCloseButtonClick(v) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first, because the methods called next reach the map through this field.
        this.googleMap = googleMap
        // Built here because BitmapDescriptorFactory needs the Maps SDK to be initialized, which
        // is guaranteed once the map is ready.
        searchLocationMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.search_location_pin)
        if (hasLocationPermission()) {
            enableMyLocation()
        } else {
            requestLocationPermission()
        }
        // The map keeps a single camera-idle listener: configureMapSettings sets this activity,
        // whose onCameraIdle hands the event on to the ClusterManager.
        configureMapSettings()
        // Runs after configureMapSettings. Marker clicks are then routed to the ClusterManager,
        // which reports them through onClusterClick and onClusterItemClick.
        setUpMapClustering()
    }

    private fun setUpMapClustering() {
        clusterManager = ClusterManager(this, googleMap)
        // Same feature flag as createSearchSource: AvailableIcons with the Salesforce proxy,
        // BillableIcons without it.
        val iconProvider: ParkingIconProvider = if (isSalesforceProxyEnabled()) AvailableIcons() else BillableIcons()
        clusterManager?.let { manager ->
            manager.setRenderer(
                SubscriptionClusterRenderer(this, iconProvider, googleMap, manager) { marker, item ->
                    presenter2.onMarkerRendered(marker, item)
                }
            )
            // The renderer reports each rendered marker with its item back to the presenter.
            // Cluster and item clicks come back to this activity.
            manager.setOnClusterClickListener(this@SubscriptionMapActivity)
            manager.setOnClusterItemClickListener(this@SubscriptionMapActivity)
        }
        // Without this, taps on markers drawn by the ClusterManager would not reach its click
        // listeners.
        googleMap?.setOnMarkerClickListener(clusterManager)
    }

    private fun configureMapSettings() {
        googleMap?.setOnCameraMoveStartedListener(this@SubscriptionMapActivity)
        googleMap?.setOnMapLongClickListener(this@SubscriptionMapActivity)
        // Enables the map toolbar that appears when a marker is tapped.
        googleMap?.uiSettings?.isMapToolbarEnabled = true
        googleMap?.setOnCameraIdleListener(this)
    }

    /**
     * The lint check is suppressed because onMapReady only calls this after hasLocationPermission.
     * A SecurityException is still caught and logged.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        try {
            googleMap?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            AppLogger.debug(
                "Exception when accessing location: %s",
                e.message
            )
        }
    }

    private fun requestLocationPermission() {
        // request code 1 identifies the location permission request
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
            1
        )
    }

    /**
     * Only handles request code 1 and only once the map exists. grantResults is not read: if
     * permission was refused, isMyLocationEnabled throws SecurityException, which is logged, and
     * hideCarParkDetails is then not called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && googleMap != null) {
            try {
                googleMap?.isMyLocationEnabled = true
                presenter2.hideCarParkDetails()
            } catch (e: SecurityException) {
                AppLogger.error(e, "Exception when accessing location")
            }
        }
    }

    private fun onLocationButtonClick(v: View) {
        presenter2.clearMarkers()
    }

    private fun onCloseButtonClick(v: View) {
        presenter2.showMapError()
    }

    override fun setZoomLevel(zoom: Int) {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated calls do not stack dialogs.
        if (errorDialog == null || (errorDialog != null && !errorDialog!!.isShowing)) {
            // zoom goes to setMessage as a string resource id. The positive button dismisses and
            // calls presenter2.hideLoading, while the negative button only dismisses.
            errorDialog = AlertDialog.Builder(this)
                .setTitle(R.string.subscription_map_dialog_title)
                .setMessage(zoom)

                .setPositiveButton(R.string.subscription_map_dialog_button_positive) { dialog, _ ->
                    dialog?.dismiss()
                    presenter2.hideLoading()
                }
                .setNegativeButton(R.string.subscription_map_dialog_button_negative) { dialog, _ ->
                    dialog?.dismiss()
                }
                .create()
            errorDialog?.show()
        }
    }

    override fun showCurrentLocation() {
        // Replaces the search result section with a header and a progress row.
        searchResultAdapter.submitList(getLoadingItem())
    }

    override fun showSearchResults(googleSearchResults: MutableList<Any>) {
        // Predictions are wrapped as a header plus data rows, or a header plus an empty row when
        // there are none.
        googleSearchAdapter.submitList(buildListItems(googleSearchResults))
    }

    override fun showSearchText(text: CharSequence?) {
        // setText fires the TextWatcher, so presenter2.showSearchText is called again with the new
        // text.
        binding.searchField.setText(text)
        // Puts the cursor after the last character. For example, text of length 6 gives selection
        // 6.
        text?.let { binding.searchField.setSelection(it.length) }
    }

    override fun showMarkerCount(count: Int) {
        // count is assigned directly as the view visibility value.
        binding.secondIcon.visibility = count
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Every camera move start asks the presenter to refresh, whatever the reason code,
        // including gestures and programmatic moves.
        presenter2.refreshCarParks()
    }

    override fun showLoading() {
        // Opens CalendarActivity in single selection mode. Its result returns through
        // calendarResultLauncher to presenter2.updateParkingTime.
        calendarResultLauncher.launch(
            CalendarActivity.createIntentWithOptions(
                this,
                CalendarAdapter.SelectionType.SINGLE,
                null,
                true
            )
        )
    }

    override fun hideLoading() {
        // Opens the system location settings screen.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun checkLocationSettings() {
        // Passes whether device location is on and whether either location permission is granted.
        presenter2.setMapControls(
            AndroidUtils.isLocationEnabled(this), hasLocationPermission()
        )
    }

    override fun showEmptyMessage() {
        // Collapses the location-unavailable notification. hideFilterButton expands the same view.
        ViewHeightAnimator.collapse(binding.flLocationNotAvailableNotification)
    }

    /**
     * Every section list starts with a header row. For example, three items give four rows (header
     * and three DATA), and an empty list gives a header and an EMPTY row.
     */
    private fun buildListItems(items: List<Any>): List<RecyclerItem> {
        val result = mutableListOf<RecyclerItem>()
        result.add(RecyclerItem(null, ListItemType.HEADER))
        if (items.isEmpty()) {
            result.add(RecyclerItem(null, ListItemType.EMPTY))
        } else {
            result.addAll(items.map { RecyclerItem(it, ListItemType.DATA)})
        }
        return result
    }

    override fun showCarParks(carParks: MutableList<SubscriptionCarPark>) {
        searchResultAdapter.submitList(buildListItems(carParks))
    }

    override fun showSearchResult() {
        googleSearchAdapter.submitList(getLoadingItem())
    }

    override fun showFilterButton() {
        // Clearing the field fires the TextWatcher with empty text. Both search lists are then
        // emptied before the presenter is told to hide the search.
        binding.searchField.setText("")
        searchResultAdapter.submitList(emptyList())
        googleSearchAdapter.submitList(emptyList())
        presenter2.hideSearch()
    }

    override fun hideFilterButton() {
        ViewHeightAnimator.expand(binding.flLocationNotAvailableNotification)
    }

    override fun showNoResults() {
        recentAdapter.submitList(emptyList())
    }

    override fun showRefreshButton() {
        // The popup layout is inflated with no parent, since the dialog supplies its own
        // container.
        if (overlayDialog == null) {
            overlayDialog = AlertDialog.Builder(this)
                .setView(layoutInflater.inflate(R.layout.fragment_subscription_map_popup, null))
                .create()
        }
        overlayDialog?.show()
    }

    override fun showMapSearch() {
        searchLocationMarker?.remove()
    }

    override fun hideMapSearch() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    override fun hideSearchProgress() {
        binding.flModalLoadingView.makeGone()
    }

    override fun close() {
        finish()
    }

    override fun showRetryButton() {
        favoritesAdapter.submitList(emptyList())
    }

    override fun showUserMarker(latLng: LatLng?) {
        if (latLng != null)
            // A null position leaves searchLocationMarker unchanged.
            searchLocationMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(searchLocationMarkerIcon)
            )
    }

    override fun hideRetryButton() {
        errorDialog?.dismiss()
        // Dropping the reference lets the next setZoomLevel build a fresh dialog.
        errorDialog = null
    }

    override fun showPermissionDenied() {
        AndroidUtils.hideKeyboard(this)
    }

    override fun showZones(carParks: MutableList<SubscriptionCarPark>) {
        nearbyAdapter.submitList(buildListItems(carParks))
    }

    override fun hideZones() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Empties the nearby, recent and favorites sections, leaving search results and Google
     * predictions as they are.
     */
    override fun showMapError() {
        nearbyAdapter.submitList(emptyList())
        recentAdapter.submitList(emptyList())
        favoritesAdapter.submitList(emptyList())
    }

    override fun showNoLocation() {
        nearbyAdapter.submitList(getLoadingItem())
    }

    /**
     * Header plus progress row, used as the loading state for a section.
     */
    private fun getLoadingItem(): List<RecyclerItem> = listOf(
        RecyclerItem(null, ListItemType.HEADER),
        RecyclerItem(null, ListItemType.PROGRESS)
    )

    override fun hideCarParkDetails() {
        // Hides the info window only when it is currently visible.
        if (binding.smivItemInfoWindow.isVisible())
            binding.smivItemInfoWindow.makeGone()
    }

    override fun setCameraLimit(viewPort: LatLngBounds) {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The padding is 10% of the screen width. For example, a width of 1080 px gives a padding
        // of 108 px on each edge of the bounds.
        val padding = (width * 0.10).toInt() // offset from edges of the map 10% of screen
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(viewPort, width, height, padding))
    }

    /**
     * The zoom never drops below 15. At zoom 12 the camera goes to 15; at zoom 17 it stays at 17.
     * The arguments are only evaluated when googleMap is non-null.
     */
    override fun moveToLocation(position: LatLng) {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                position,
                max(15f, googleMap!!.cameraPosition.zoom)
            )
        )
    }

    override fun setCameraBounds(bounds: LatLngBounds) {
        try {
            // Fits the bounds with 150 px of padding and no animation.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun showCarParkDetail(carPark: SubscriptionCarPark) {
        // Made visible before the car park is bound, so the window shows the new data as soon as
        // it appears.
        binding.smivItemInfoWindow.makeVisible()
        binding.smivItemInfoWindow.setCarPark(carPark)
    }

    override fun showParkingTime(parkingTime: ParkingTime, carPark: SubscriptionCarPark) {
        startActivity(
            SubscriptionProductsActivity.newIntent(this, parkingTime, carPark)
        )
    }

    override fun showSelectedIndex(titleStringRes: Int) {
        // The string resource is used as a URL and opened through openUrl.
        openUrl(getString(titleStringRes))
    }

    override fun showSelectedCarPark(carPark: SubscriptionCarPark) {
        // The third argument is fixed to true. A car park chosen there comes back through
        // handleCarParkResult.
        carParkResultLauncher.launch(
            SubscriptionCarParkActivity.createIntent(this, carPark, true)
        )
    }

    /**
     * Returning true marks the click as consumed, so the ClusterManager's default handling does
     * not run.
     */
    override fun onClusterClick(cluster: Cluster<ClusterItem>?): Boolean {
        presenter2.showCluster(cluster)
        return true
    }

    /**
     * Returning true consumes the click, and the presenter then decides what details to show.
     */
    override fun onClusterItemClick(item: ClusterItem?): Boolean {
        presenter2.showClusterItemDetails(item)
        return true
    }

    override fun onMapLongClick(point: LatLng) {
        presenter2.showCurrentLocation()
    }

    override fun showErrorRes(error: Int) {
        showMessageRes(error)
    }

    override fun showLocationDetails(position: LatLng, clusterItem: ClusterItem) {
        // Adds top padding before the camera move, animates to the position over 1000 ms at zoom
        // 15 or more, and then resets the padding.
        googleMap?.apply {
            MapHelper.setTopPadding(
                map = this,
                topPadding = getDimensionFromRes(this@SubscriptionMapActivity, R.dimen.edge_small).toInt()
            )
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(position, max(15f, cameraPosition.zoom)),
                1000,
                object : GoogleMap.CancelableCallback {
                    // The presenter hears about the item only if the animation completes. A
                    // cancelled animation does nothing.
                    override fun onFinish() {
                        presenter2.onClusterItemClicked(clusterItem)
                    }

                    override fun onCancel() { }
                }
            )
            MapHelper.resetPadding(this)
        }
    }

    override fun onCameraIdle() {
        // Forwarded first, so clusters re-render for the new camera position before the presenter
        // loads car parks.
        clusterManager?.onCameraIdle()
        // The visible region is passed through MapHelper.expandBounds before going to the
        // presenter. Nothing is sent while the projection or region is null.
        googleMap?.projection?.visibleRegion?.latLngBounds?.let { viewport ->
            presenter2.moveToBounds(MapHelper.expandBounds(viewport))
        }
    }

    /**
     * Opens the given subscription URL with the same fallback as openUrl.
     */
    override fun showErrorMessage(externalSubscriptionUrl: String) = openUrl(externalSubscriptionUrl)

    fun openUrl(url: String) {
        // If AndroidUtils.openUrl throws ActivityNotFoundException, presenter2.showLoading is
        // called instead.
        try {
            AndroidUtils.openUrl(this, url)
        } catch (e: ActivityNotFoundException) {
            presenter2.showLoading()
        }
    }

    override fun addCarParksToCluster(carParks: MutableList<SubscriptionCarPark>) {
        // Each SubscriptionCarPark is added as a ClusterItem. cluster is then called once so the
        // whole batch renders together, even when the list is empty.
        carParks.forEach { carPark ->
            clusterManager?.addItem(carPark)
        }
        clusterManager?.cluster()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        AppLogger.debug(
            "onConnectionFailed: ConnectionResult.getErrorCode() %s",
            connectionResult.errorCode
        )
        // The Play services error code is logged and also formatted into the message shown to the
        // user.
        showConfirmationText(getString(R.string.google_play_services_unavailable, connectionResult.errorCode))
    }

    // true when at least one of the location permissions has been granted
    private fun hasLocationPermission(): Boolean =
        !isFineLocationDenied() || !isCoarseLocationDenied()

    /**
     * Counts as denied for any result other than PERMISSION_GRANTED.
     */
    private fun isFineLocationDenied(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

    private fun isCoarseLocationDenied(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
}
