/*
 * Shows a Google map of clustered car park markers with a search field, filter chips and a sliding
 * list panel, and hands user input to a presenter built in createPresenter. onCreate inflates the
 * layout and asks for the map asynchronously, and onMapReady then stores the map, deals with
 * location permission, registers the map listeners and builds the cluster manager. The presenter
 * calls back through the MapView overrides to fill the two list adapters, move the camera, place
 * markers, rebuild chips and open other screens. Results from the car park, calendar and filter
 * screens come back through three launchers and go to the presenter. googleMap and clusterManager
 * stay null until the map is ready, so the map-related callbacks use safe calls and do nothing
 * before then.
 */
package com.evdatec.ui.map

import section.SectionType
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.animation.ViewHeightAnimator
import app.binding.MapSlidingPanelBinding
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
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.adapter.CarParkAdapter
import com.evdatec.adapter.EventAdapter
import com.evdatec.core.extensions.Extensions
import com.evdatec.core.extensions.getDimensionFromRes
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.IndigoSwitch
import com.evdatec.designsystem.view.button.FilterChipButton
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.carpark.CarParkActivity
import com.evdatec.ui.filter.FilterActivity
import com.evdatec.ui.filter.FilterActivity.Companion.getFilters
import com.evdatec.ui.filter.FilterActivity.Companion.putFilters
import com.evdatec.ui.filter.FilterOption
import com.evdatec.ui.filter.FilterProvider
import com.evdatec.ui.map.manager.PlacesSearchManager
import com.evdatec.ui.map.view.MapInfoWindow
import com.evdatec.ui.mypurchase.MyPurchaseActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import formatter.DateRangeFormatter
import kotlin.math.max
import app.util.AndroidUtils

class MapActivity : BrightnessBaseActivity<BaseMapPresenter>(), MapView, OnMapReadyCallback,
    GoogleMap.OnMapClickListener, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<ClusterItem>,
    ClusterManager.OnClusterItemClickListener<ClusterItem> {

    companion object {
        private val TAG = MapActivity::class.java.simpleName

        /**
         * The map mode is stored under "extra_map_mode", the same key getMapMode reads back, and
         * the filters are written by FilterActivity's putFilters extension. Calling
         * createIntent(context) with no other arguments gives BOOKABLE_MODE and no filters.
         */
        fun createIntent(
            context: Context,
            mapMode: MapMode = MapMode.BOOKABLE_MODE,
            filters: List<FilterOption> = emptyList(),
        ): Intent {
            return Intent(context, MapActivity::class.java).apply {
                putExtra("extra_map_mode", mapMode)
                putFilters(filters)
            }
        }

        fun getFilters(intent: Intent): List<FilterOption> {
            return intent.getFilters()
        }

        /**
         * Below API 33 this uses the untyped getSerializableExtra with a safe cast; from API 33 on
         * it uses the typed overload. A missing extra or one of another type becomes null, and the
         * elvis then falls back to BOOKABLE_MODE.
         */
        fun getMapMode(intent: Intent) = Extensions.INSTANCE.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("extra_map_mode") as? MapMode
            else intent.getSerializableExtra("extra_map_mode", MapMode::class.java)
        } ?: MapMode.BOOKABLE_MODE
    }

    /**
     * The three launchers are created as property initializers, so they are registered before the
     * activity reaches STARTED, which the Activity Result API requires. Each one forwards its
     * ActivityResult to the matching on…ActivityResult handler below.
     */
    private val carParkResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCarParkActivityResult(it)
        }
    private val calendarResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCalendarActivityResult(it)
        }
    private val filterResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFilterActivityResult(it)
        }

    private lateinit var placesClient: PlacesClient

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be read on the
     * main thread. Its first read is setContentView in onCreate, which inflates the layout.
     */
    private val binding: MapSlidingPanelBinding by lazy(LazyThreadSafetyMode.NONE) {
        MapSlidingPanelBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in setupClusterManager and so null until onMapReady has run.
     */
    private var clusterManager: ClusterManager<ClusterItem>? = null
    private var carParkAdapter: CarParkAdapter? = null
    private var eventAdapter: EventAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Set in onMapReady; every use goes through a safe call, so map work requested before the map
     * is ready is silently skipped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in onMapReady. It is only read inside googleMap?.addMarker, whose arguments are not
     * evaluated while googleMap is null.
     */
    private lateinit var searchLocationMarkerIcon: BitmapDescriptor
    /**
     * Holds the single search pin; openSettings removes it before showMarkerAt adds a new one.
     */
    private var searchLocationMarker: Marker? = null

    /**
     * The watcher fires on every edit, including the programmatic setText calls in setSearchText
     * and hideBottomSheet. Each time it passes the current text and whether either location
     * permission is held.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onSearchTextChanged(s, hasLocationPermission())
        }
    }

    /**
     * setContentView must come before the setup calls because they all read views from the
     * binding. setupMap only starts the async map load, so the cluster manager is built later, in
     * onMapReady.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMap()
        setupSlidingPanel()
        setupSearchAndButtons()
        setupListView()
        setupSwitch()
        setupInfoWindow()
    }

    /**
     * An OnTouchListener gets every MotionEvent (down, moves, up), so performClick and
     * onMyLocationClicked run once per event rather than once per tap. Returning false leaves the
     * field to handle the touch itself, so it still gains focus and places the cursor.
     */
    private fun onSearchTouch(v: View, ev: MotionEvent): Boolean {
        // Trigger custom OnClick event, as we return false
        // in our OnTouchListener
        v.performClick()
        presenter.onMyLocationClicked()
        return false
    }

    /**
     * The search icon only tells the presenter to run onResume; the click view is not used.
     */
    private fun onSearchButtonClick(v: View) {
        presenter.onResume()
    }

    private fun setupSearchAndButtons() {
        binding.searchField.apply {
            addTextChangedListener(searchTextWatcher)
            setOnTouchListener { v, ev -> onSearchTouch(v, ev) }
        }
        binding.iconView.setOnClickListener { v -> onSearchButtonClick(v) }

        // The first callback clears the search. The second asks the presenter for the parking time
        // with no preset time and the current search text.
        binding.buttonSelectDate.setListeners(
            {
                presenter.clearSearch()
            },
            {
                presenter.showParkingTime(
                    parkingTime = null,
                    text = binding.searchField.text
                )
            }
        )
        binding.buttonSelectFilter.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    /**
     * Routes list row actions from CarParkAdapter to the presenter; tapping the search row shows
     * the static locations dialog instead.
     */
    private val carParkListListener = object : CarParkAdapter.CarParkListener {
        override fun onCarParkSelected(carPark: CarPark) {
            presenter.onNavigateToCarPark(carPark)
        }

        override fun onCarParkFavourite(carPark: CarPark) {
            presenter.onCarParkSelected(carPark)
        }

        override fun onPlaceSelected(autocompletePrediction: AutocompletePrediction) {
            presenter.onPlaceSelected(autocompletePrediction)
        }

        override fun onSearchTapped() {
            showInfoDialog()
        }

        override fun onCarParkSectionAction(carPark: CarPark, type: SectionType) {
            presenter.onCarParkPriceUpdated(carPark, type)
        }
    }

    private val eventListener = object : EventAdapter.EventListener {
        override fun onEventSelected(event: Event) {
            presenter.showEvent(event)
        }
    }


    /**
     * The car park adapter is installed first and also serves as the item click listener.
     * hideFilterScreen swaps both over to eventAdapter and hideSearchBar swaps them back, so both
     * adapters live for the whole activity.
     */
    private fun setupListView() {
        with(binding.listView) {
            setOnTouchListener(::onListTouch)

            val mapMode = getMapMode(intent)
            carParkAdapter = CarParkAdapter(this@MapActivity, carParkListListener, mapMode)
            eventAdapter = EventAdapter(this@MapActivity, eventListener)

            adapter = carParkAdapter
            onItemClickListener = carParkAdapter
        }
    }

    /**
     * Each touch event on the list hides the soft keyboard through dismissDialog. Returning false
     * keeps list scrolling and item clicks working.
     */
    private fun onListTouch(v: View, ev: MotionEvent): Boolean {
        // Trigger custom OnClick event, as we return false
        // in our OnTouchListener
        v.performClick()
        dismissDialog()
        return false
    }

    /**
     * The switch state is passed straight on as the presenter's loading flag.
     */
    private fun setupSwitch() {
        binding.searchSwitch.listener = object : IndigoSwitch.CheckedListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                presenter.setLoading(isChecked)
            }
        }
    }

    private fun setupSlidingPanel() {
        val slidingPanel = binding.slidingPanel
        slidingPanel.apply {
            setScrollableView(binding.listView)
            // 1f / 3 is a float division, so the anchor is about 0.333 of the panel range rather
            // than the 0 that integer division would give.
            anchorPoint = 1f / 3
            isClipPanel = true
            panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    private fun setupInfoWindow() {
        binding.itemInfoWindow.setInfoWindowListener(object : MapInfoWindow.InfoWindowListener {
            override fun onBookClicked(carPark: CarPark) {
                presenter.onCarParkClicked(carPark)
            }

            override fun onSeasonTicketClicked(carPark: CarPark) {
                presenter.showCarPark(carPark)
            }

            override fun onOpngoPathClicked(query: String) {
                presenter.onSearchQueryChanged(query)
            }

            override fun onDetailsClicked(carPark: CarPark): Unit =
                presenter.showClusterDetails(CarParkDataMapper.fromCarParkToClusterItem.map(carPark))
        })
    }

    /**
     * The layout must contain a SupportMapFragment with id containerMap; otherwise the cast throws
     * and onCreate fails. getMapAsync later calls onMapReady on the main thread.
     */
    private fun setupMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.containerMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Runs only from onMapReady, after googleMap is assigned. If it ran while googleMap was null, the
     * manager and renderer would be built on null and the listener block below would be skipped.
     */
    private fun setupClusterManager() {
        val manager = ClusterManager<ClusterItem>(this, googleMap)
        // clusterManager is assigned before the renderer is built because the renderer constructor
        // reads the property, not the local.
        clusterManager = manager
        val mapMode = getMapMode(intent)
        manager.setRenderer(
            CarParkClusterRenderer(googleMap, clusterManager, this@MapActivity, mapMode,
                onClusterItemRenderedListener = presenter::onClusterItemRendered)
        )

        manager.setOnClusterClickListener(this@MapActivity)
        manager.setOnClusterItemClickListener(this@MapActivity)

        // The map sends camera changes and marker clicks to the cluster manager. It re-clusters on
        // camera change and turns marker clicks into onClusterClick or onClusterItemClick.
        googleMap?.let { map ->
            map.setOnCameraChangeListener(clusterManager)
            map.setOnMarkerClickListener(clusterManager)
        }
    }

    private fun showInfoDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setView(layoutInflater.inflate(R.layout.dialog_search_locations, null))
        builder.create().show()
    }

    /**
     * Holding either fine or coarse location counts as permission.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun setupViews() {
        initPresenter(this, TAG, BaseMapPresenter.tag)
    }

    /**
     * initPlaces must run first: PlacesSearchManager is given placesClient, a lateinit that throws
     * UninitializedPropertyAccessException if read before initPlaces assigns it. The data model
     * (MapPresenter2) takes app-wide services and the filters from the launching intent, and
     * MapPresenter3 wraps it with this view and the map mode.
     */
    override fun createPresenter(): BaseMapPresenter {
        initPlaces()
        return with(Indigo.appComponent) {
            MapPresenter2(
                accountView,
                reservationManager,
                reservationsApi,
                salesforceService,
                realmStorage,
                analytics,
                PlacesSearchManager(placesClient),
                appConfigManager.appConfig,
                ticketManager,
                FilterProvider(appConfigManager, featureFlagController),
                getFilters(intent)
            ).let { model ->
                MapPresenter3(this@MapActivity, model, Indigo.instance.manager, getMapMode(intent))
            }
        }
    }

    /**
     * Places.initialize must come before Places.createClient, which throws if the SDK has not been
     * initialized. The API key comes from the google_maps_key string resource.
     */
    private fun initPlaces() {
        Places.initialize(this.applicationContext, getString(R.string.google_maps_key))
        placesClient = Places.createClient(this)
    }

    /**
     * Opens the calendar in interval selection mode; the chosen range comes back through
     * onCalendarActivityResult.
     */
    override fun clearMarkers() {
        calendarResultLauncher.launch(
            CalendarActivity.createIntent(this, CalendarAdapter.SelectionType.INTERVAL)
        )
    }

    override fun hideRouteLoading() {
        eventAdapter?.apply {
            hideLoading()
            resetSearchResults()
        }
    }

    /**
     * Formats the count into the filter button text, e.g. 12 car parks through the map_car_parks_n
     * string.
     */
    override fun showPage(count: Int) {
        with(binding.buttonSelectFilter) {
            setSelectedText(getString(R.string.map_car_parks_n, count))
        }
    }

    override fun selectTab(visibility: Int) {
        binding.iconView.visibility = visibility
    }

    override fun close() {
        finish()
    }

    /**
     * Registered in configureMap; reports whether location services are on and whether permission
     * is held, so the presenter can choose the bottom sheet state.
     */
    override fun onMapLoaded() {
        presenter.setBottomSheetState(AndroidUtils.isLocationEnabled(this), hasLocationPermission())
    }

    override fun hideMapError() {
        makeVisible(binding.modalLoadingView)
    }

    override fun hideReservationConfirmation() {
        makeGone(binding.modalLoadingView)
    }

    override fun hideEmptyState() {
        setResult(Activity.RESULT_OK)
    }

    override fun showTimeSelector() {
        ViewHeightAnimator.collapse(binding.locationNotAvailableNotification)
    }

    /**
     * The presenter may call this off the main thread. runOnUiThread runs the block at once when
     * already on the UI thread and posts it otherwise.
     */
    override fun showCarParks(events: MutableList<Event>) {
        runOnUiThread { appendEvents(events) }

    }

    /**
     * Fills the adapter's recent section.
     */
    override fun showCarParkMarkers(carParks: MutableList<CarPark>) {
        carParkAdapter?.setRecent(carParks)
    }

    /**
     * Zoom never goes below 15 but is kept if already closer: at zoom 12 the camera animates to
     * 15, at zoom 17 it stays at 17.
     */
    override fun moveCamera(position: LatLng) {
        googleMap?.apply {
            val cameraPosition = getCameraPosition()
            val zoomLevel = max(15f, cameraPosition.zoom)
            animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel))
        }
    }

    override fun hideBottomSheet() {
        binding.searchField.setText("")
    }

    /**
     * Returning true marks the click as handled, so the map skips its default marker behavior of
     * centering and opening an info window.
     */
    override fun onClusterClick(cluster: Cluster<ClusterItem>?): Boolean {
        presenter.showCluster(cluster)
        return true
    }

    override fun showMyLocation() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * The bounds-only newLatLngBounds overload needs the map view to be laid out and throws
     * otherwise; that exception is caught and printed, leaving the camera where it was. 150 is the
     * edge padding in pixels.
     */
    override fun moveCameraToBounds(bounds: LatLngBounds) {
        googleMap?.run {
            try {
                animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The map must be stored first because enableMyLocation, configureMap and setupClusterManager
     * all go through googleMap. The pin descriptor is created here because BitmapDescriptorFactory
     * needs the Maps SDK to be initialized, which it is once the map is ready.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map

        searchLocationMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin)

        // Without permission a request is made, and its answer comes back to
        // onRequestPermissionsResult under request code 1.
        if (hasLocationPermission()) {
            enableMyLocation()
        } else {
            requestLocationPermission()
        }

        configureMap()
        setupClusterManager()
    }

    override fun showParkingTimes(carParks: MutableList<CarPark>) {
        carParkAdapter?.setFavourites(carParks)

    }

    /**
     * Request code 1 is the value onRequestPermissionsResult checks for.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 1
        )
    }

    /**
     * Adds events to the event adapter and clears its loading state; replaceEvents is the variant
     * that shows them as search results instead.
     */
    private fun appendEvents(events: MutableList<Event>) {
        eventAdapter?.apply {
            hideLoading()
            showEvents(events)
        }
    }


    /**
     * Logs the error code and shows it to the user in the
     * location_services_not_configured_correctly_s message.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        timber.log.Timber.e(
            "onConnectionFailed: ConnectionResult.getErrorCode() %s",
            connectionResult.errorCode
        )
        showConfirmationText(getString(R.string.location_services_not_configured_correctly_s,
            connectionResult.errorCode))
    }

    /**
     * A new dialog is built only when none exists or the last one is no longer showing, so
     * messages that arrive while one is visible are dropped. hideCarParkPicker dismisses it and
     * clears the reference.
     */
    override fun showErrorMessage(messageResId: Int) {
        if (dialog == null || !dialog!!.isShowing) {
            dialog = AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(messageResId)
                .setPositiveButton(R.string.ok, ::onDialogPositive)
                .setNegativeButton(R.string.cancel, ::onDialogNegative)
                .create()
            dialog?.show()
        }
    }

    override fun showCurrentLocation() {
        carParkAdapter?.apply {
            setSearchLoading(true)
            setCarParksSearchLoading(false)
        }
    }

    /**
     * Used as a DialogInterface.OnClickListener through a function reference; besides dismissing,
     * it tells the presenter the locate-me action was chosen.
     */
    private fun onDialogPositive(di: DialogInterface?, i: Int) {
        di?.dismiss()
        presenter.onLocateMeClicked()
    }

    private fun onDialogNegative(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }

    /**
     * Removes the current search pin. showMarkerAt calls this first, so a new pin replaces the old
     * one and a null location just removes it.
     */
    override fun openSettings() {
        searchLocationMarker?.remove()
    }

    /**
     * Setting isMyLocationEnabled throws SecurityException when neither location permission is
     * held; the exception is logged and the blue dot stays off.
     */
    private fun enableMyLocation() {
        try {
            googleMap?.isMyLocationEnabled = true
        } catch (se: SecurityException) {
            timber.log.Timber.e("Exception when accessing location: %s", se.message)
        }
    }

    /**
     * Moves the cursor to the end of the new text. A null text clears the field and skips
     * setSelection. The text watcher also fires here.
     */
    override fun setSearchText(text: CharSequence?) {
        binding.searchField.apply {
            setText(text)
            text?.let {
                setSelection(it.length)
            }
        }
    }

    /**
     * Registers this activity for map clicks, camera move start and camera idle, turns on the map
     * toolbar, and asks for onMapLoaded once tiles have rendered.
     */
    private fun configureMap() {
        googleMap?.apply {
            setOnMapClickListener(this@MapActivity)
            setOnCameraMoveStartedListener(this@MapActivity)
            setOnCameraIdleListener(this@MapActivity)
        }

        val uiSettings = googleMap?.uiSettings
        uiSettings?.isMapToolbarEnabled = true

        googleMap?.setOnMapLoadedCallback(this)
    }

    override fun onMapClick(latLng: LatLng) {
        presenter.refreshMarkers()
    }

    /**
     * The reason is ignored, so gestures, animations and API moves all trigger onRefresh.
     */
    override fun onCameraMoveStarted(reason: Int) {
        presenter.onRefresh()
    }

    /**
     * Any null in the projection chain skips the update. Otherwise the visible bounds are widened
     * by MapHelper.expandBounds before the presenter uses them to load car parks.
     */
    override fun onCameraIdle() {
        googleMap?.projection?.visibleRegion?.latLngBounds?.let { visibleBounds ->
            val bounds = MapHelper.expandBounds(visibleBounds)
            presenter.onCameraBoundsChanged(bounds)
        }
    }


    /**
     * Only RESULT_OK results are used; a cancelled car park screen changes nothing.
     */
    private fun onCarParkActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleCarParkIntent(result.data)
        }
    }

    /**
     * Forwards the car park only when CarParkActivity could read one from the result intent.
     */
    private fun handleCarParkIntent(intent: Intent?) {
        CarParkActivity.parseCarParkFromIntent(intent)?.let { carPark ->
            presenter.onCarParkFavoriteToggled(carPark)
        }
    }

    private fun onCalendarActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleCalendarIntent(result.data)
        }
    }

    /**
     * The parking time is applied only when the calendar returned one, but onFilterClicked runs
     * after every OK result either way.
     */
    private fun handleCalendarIntent(intent: Intent?) {
        val selectedDate = CalendarActivity.getParkingTimeFromIntent(intent)
        if (selectedDate != null) {
            presenter.showParkingTime(
                parkingTime = selectedDate,
                text = binding.searchField.text
            )
        }

        presenter.onFilterClicked()
    }

    /**
     * Shows the search sections with car park and place searches marked loading and the general
     * search not loading.
     */
    override fun showLocationPermissionDialog() {
        carParkAdapter?.apply {
            showSearchSections()

            setCarParksSearchLoading(true)
            setPlacesSearchLoading(true)
            setSearchLoading(false)
        }
    }

    override fun dismissDialog() {
        AndroidUtils.hideKeyboard(this)
    }

    /**
     * Switches the panel to car park mode: car park adapter, collapsed and draggable panel, arrow
     * shown, date button hidden. hideFilterScreen does the reverse.
     */
    override fun hideSearchBar() {
        with(binding) {
            searchField.setHint(R.string.map_search_hint)
            listView.adapter = carParkAdapter
            listView.onItemClickListener = carParkAdapter
            slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            slidingPanel.isTouchEnabled = true

            makeVisible(slidingPanelArrow)

            makeGone(buttonSelectDate)

            presenter.onSearchClicked()
        }
    }

    /**
     * An OK result with no data is treated as an empty filter list rather than being ignored.
     */
    private fun onFilterActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.showCarParks(
                result.data?.getFilters() ?: emptyList()
            )
        }
    }

    override fun showFilteredCarParks(carParks: MutableList<CarPark>) {
        carParkAdapter?.apply {
            setCarParkResults(carParks)
            setCarParksSearchLoading(false)
        }
    }

    override fun showProducts(filters: MutableList<FilterOption>) {
        filterResultLauncher.launch(FilterActivity.createIntent(this@MapActivity, filters))
    }

    /**
     * grantResults are not read. The isMyLocationEnabled setter throws SecurityException when
     * neither permission was granted, which also skips clearSelection. When the map is still null
     * nothing runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            googleMap?.run {
                try {
                    isMyLocationEnabled = true
                    presenter.clearSelection()
                } catch (se: SecurityException) {
                    timber.log.Timber.e(se, "Exception when accessing location")
                }
            }
        }
    }

    override fun showCarParkZones(events: MutableList<Event>) {
        runOnUiThread { replaceEvents(events) }
    }

    /**
     * Shows the events as search results and clears the loading state; the parameter holds events
     * despite its name.
     */
    private fun replaceEvents(carParks: MutableList<Event>) {
        eventAdapter?.apply {
            hideLoading()
            showSearchResults(carParks)
        }
    }

    /**
     * Place predictions can arrive from a Places callback thread, so they are moved to the UI
     * thread before touching the adapter.
     */
    override fun showSuggestions(googleSearchResults: MutableList<AutocompletePrediction>) {
        runOnUiThread { showGoogleSearchResultsOnUi(googleSearchResults) }

    }

    override fun showEmptyState() {
        startActivity(MyPurchaseActivity.createEventIntent(this))
    }

    private fun showGoogleSearchResultsOnUi(googleSearchResults: MutableList<AutocompletePrediction>) {
        carParkAdapter?.apply {
            setPlacesSearchLoading(false)
            setPlaceResults(googleSearchResults)
        }
    }

    override fun showLoading() {
        startActivity(MyPurchaseActivity.createIntent(this))
    }

    /**
     * Opens the URL in another app; when no activity can handle it, onMapLoaded is passed to the
     * presenter instead.
     */
    override fun showToast(url: String) {
        try {
            AndroidUtils.openUrl(this, url)
        } catch (ex: ActivityNotFoundException) {
            presenter.onMapLoaded()
        }
    }

    /**
     * Resets the event section and clears its loading indicator.
     */
    override fun showNoInternet() {
        eventAdapter?.apply {
            resetEventSection()
            hideLoading()
        }
    }

    /**
     * Puts the event list back into its loading state and removes the current events.
     */
    override fun showLocationError() {
        eventAdapter?.apply {
            showLoading()
            clearEvents()
        }
    }

    /**
     * Expands the location-not-available banner; showTimeSelector collapses it again.
     */
    override fun hideRefreshing() {
        ViewHeightAnimator.expand(binding.locationNotAvailableNotification)
    }

    override fun showDetailsLoading() {
        binding.apply {
            makeVisible(binding.buttonSelectFilter)
            makeVisible(binding.filtersScroll)
        }
    }

    /**
     * Rebuilds every chip from scratch, in list order, so the chips always mirror the given
     * filters.
     */
    override fun showZones(filters: MutableList<FilterOption>) {
        binding.filterContainer.run {
            removeAllViews()
            filters.forEach {
                addView(createFilterChip(it))
            }
        }
    }

    override fun showFilterOptions(filter: FilterOption) {
        with(binding) {
            // Chips are found by the tag set in createFilterChip (filter.name), and
            // findViewWithTag returns the first match, so names must be unique.
            // presenter.onRetryClicked runs only when a chip was actually found.
            filterContainer.findViewWithTag<FilterChipButton>(filter.name)?.let { button ->
                filterContainer.removeView(button)
                presenter.onRetryClicked()
            }
        }
    }

    /**
     * The tag filter.name is what showFilterOptions looks up. The chip's clear icon sends the
     * filter to presenter.applyFilter.
     */
    private fun createFilterChip(filter: FilterOption): FilterChipButton = FilterChipButton(this).apply {
        hasClear = true
        text = getString(filter.title)
        tag = filter.name

        // The same search_cutout_width dimension is used as the left and right margin, and the
        // chip fills the container's height.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setMargins(getDimensionFromRes(this@MapActivity, R.dimen.search_cutout_width).toInt(), 0 ,
                getDimensionFromRes(this@MapActivity, R.dimen.search_cutout_width).toInt(), 0)
        }

        onClearListener = {
            presenter.applyFilter(filter)
        }
    }

    /**
     * This newLatLngBounds overload takes explicit dimensions, so it works before the map is laid
     * out. On a 1080 x 2340 screen the padding is 108 px.
     */
    override fun zoomToBounds(mapViewPort: LatLngBounds) {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding = (width * 0.1).toInt() // offset from edges of the map 10% of screen

        googleMap?.run {
            animateCamera(CameraUpdateFactory.newLatLngBounds(mapViewPort, width, height, padding))
        }
    }

    /**
     * A top padding is set so the target sits clear of the top overlay. resetPadding runs right
     * after the animation starts, not when it ends.
     */
    override fun showLocationDetails(position: LatLng, clusterItem: ClusterItem) {
        googleMap?.run {
            MapHelper.setTopPadding(this, getDimensionFromRes(this@MapActivity, R.dimen.map_top_padding).toInt())

            val cameraPosition = getCameraPosition()
            val zoomLevel = max(15f, cameraPosition.zoom)
            // The animation lasts 1000 ms. onFinish opens the item only after the camera arrives;
            // if the animation is cancelled, for example by a gesture or another animation,
            // nothing happens.
            animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel), 1000, object :
                GoogleMap.CancelableCallback {
                override fun onFinish() {
                    presenter.onClusterItemClicked(clusterItem)
                }

                override fun onCancel() {

                }
            })
            MapHelper.resetPadding(this)
        }
    }

    override fun showZoneFilters(carParks: MutableList<CarPark>) {
        carParkAdapter?.setNearby(carParks)
    }

    override fun showCarParkList() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Opens the car park screen with this activity's map mode; its OK result returns through
     * handleCarParkIntent.
     */
    override fun navigateToCarPark(carPark: CarPark) {
        carParkResultLauncher.launch(getMapMode(intent).let { mapMode ->
            CarParkActivity.createIntent(this, carPark, true, mapMode)
        })
    }

    override fun showCarParkName(carPark: String?) {
        showConfirmationText(carPark)
    }

    override fun hideCarParkList() {
        with(binding) {
            makeGone(buttonSelectFilter)
            makeGone(filtersScroll)
        }
    }

    override fun showSearchBar() {
        makeVisible(binding.searchSwitch)
    }

    /**
     * Removes every item, then re-clusters so the renderer actually clears the markers from the
     * map.
     */
    override fun hideSearchResults() {
        clusterManager?.run {
            clearItems()
            cluster()
        }
    }

    /**
     * Dropping the reference lets showErrorMessage build a fresh dialog next time.
     */
    override fun hideCarParkPicker() {
        dialog?.dismiss()
        dialog = null
    }

    override fun hideKeyboard() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    /**
     * Switches the panel to event mode: event adapter, panel expanded and locked against dragging,
     * arrow hidden, date button shown. Then the presenter is told whether the search field has
     * focus.
     */
    override fun hideFilterScreen() {
        with(binding) {
            searchField.setHint(R.string.map_location_search_hint)
            listView.adapter = eventAdapter
            listView.onItemClickListener = eventAdapter
            slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            slidingPanel.isTouchEnabled = false

            makeGone(slidingPanelArrow)
            makeVisible(buttonSelectDate)

            onSearchFocusChanged()
        }
    }

    /**
     * Without focus the presenter gets onStart; with focus it gets onSearchClicked, the same call
     * hideSearchBar makes.
     */
    private fun onSearchFocusChanged() {
        if (!binding.searchField.hasFocus()) {
            presenter.onStart()
        } else {
            presenter.onSearchClicked()
        }
    }

    /**
     * The marker is added only when both the location and the map are present.
     */
    override fun showMarkerAt(location: LatLng?) {
        openSettings()
        location?.let {
            searchLocationMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(it)
                    .icon(searchLocationMarkerIcon)
            )
        }
    }

    /**
     * The button text changes only when both the from and to times are set; a half-filled
     * ParkingTime leaves it as it was.
     */
    override fun showParkingTime(parkingTime: ParkingTime) {
        parkingTime.chosenFromDateTime?.let { chosenFromDateTime ->
            parkingTime.chosenToDateTime?.let { chosenToDateTime ->
                val text = DateRangeFormatter.format(this@MapActivity,
                    chosenFromDateTime,
                    chosenToDateTime)
                binding.buttonSelectDate.apply {
                    setSelectedText(text)
                }
            }
        }
    }

    /**
     * Shows the info window with this car park, rendered for the current map mode.
     */
    override fun showCarParkDetails(carPark: CarPark) {
        binding.apply {
            makeVisible(itemInfoWindow)
            itemInfoWindow.showCarPark(carPark, getMapMode(intent))
        }
    }

    override fun refreshMap() {
        binding.buttonSelectFilter.refreshText()
    }

    /**
     * Shows the given string resource as a message.
     */
    override fun setZoomLevel(zoomLevel: Int) {
        showMessageRes(zoomLevel)
    }

    /**
     * Returning true consumes the marker click, as in onClusterClick.
     */
    override fun onClusterItemClick(clusterItem: ClusterItem?): Boolean {
        presenter.showClusterItemDetails(clusterItem)
        return true
    }

    override fun showCarParkResults(carParks: List<CarPark>) {
        // Items are added one by one, then cluster() is called once after the loop rather than per item.
        carParks.forEach {
            // Items are added to those already managed. Nothing is cleared here; hideSearchResults
            // does that.
            clusterManager?.addItem(CarParkDataMapper.fromCarParkToClusterItem.map(it))
        }

        clusterManager?.cluster()
    }

    /**
     * Hides the info window if it is showing.
     */
    override fun showRetry() {
        with(binding) {
            if (itemInfoWindow.isVisible()) {
                makeGone(itemInfoWindow)
            }
        }
    }

    /**
     * Empties both result lists, restores the default sections, then scrolls the list back to its
     * first item below any header.
     */
    override fun clearSearch() {
        carParkAdapter?.apply {
            setPlaceResults(ArrayList())
            setCarParkResults(ArrayList())
            showDefaultSections()
        }
        binding.listView.setSelectionAfterHeaderView()
    }
}
