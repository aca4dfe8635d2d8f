/*
 * Shows one car park, passed in as JSON in the intent, and wires it to a CarParkPresenterImpl
 * built over a CarParkInfoPresenter model from the app component. Clicks go only to the presenter,
 * which answers through the view methods; these fill the binding, open other apps through
 * startIfPossible, or finish. The car park handed to showCarParkInfo is kept and, on
 * hideFullScreenMap, returned to the caller as JSON. The presenter's first call,
 * onSeasonTicketClicked, waits until the map is ready.
 */
package com.evdatec.ui.carpark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.binding.ChartScreenBinding2
import app.ui.animation.ViewHeightAnimator
import app.util.AndroidUtils
import app.util.CurrencyUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.ExpandButton
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.domain.model.carparkdata.CarParkSiteStatistic
import com.evdatec.model.carparkdata.CarParkService
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.map.MapMode
import com.evdatec.ui.subscriptioncarpark.getStatusColor
import com.evdatec.ui.subscriptioncarpark.setupChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import java.util.Locale

/**
 * One car park: its name, address, services, opening hours and usage, with call, directions,
 * favourite and the book (or select) action that hands the car park back to the map.
 */
class CarParkActivity : BrightnessBaseActivity<CarParkPresenter>(), CarParkView {

    /**
     * Inflated on first use in onCreate; NONE skips locking, so the binding must only be touched
     * from the main thread.
     */
    private val binding: ChartScreenBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        ChartScreenBinding2.inflate(layoutInflater)
    }
    /**
     * Null until the map is ready, and showMarker does nothing before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set by showCarParkInfo; while it is null, onSelectClicked finishes without setting a result.
     */
    private var carPark: CarPark? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before the map fragment is looked up. If no
        // SupportMapFragment is found, the safe cast skips getMapAsync and onSeasonTicketClicked
        // never runs.
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(R.id.containerMap) as? SupportMapFragment)
            ?.getMapAsync { googleMap = it; presenter.onSeasonTicketClicked() }
        // An intent without the car park extra gives an empty title.
        binding.toolbar.setToolbarTitle(parseCarParkFromIntent(intent)?.name ?: "")
        binding.toolbar.setBackButtonVisibility(true)
        binding.toolbar.setOnBackButtonClickListener { presenter.handleBackPressed() }
        binding.actionButton.setOnButtonClickListener { presenter.onShareClicked() }
        binding.cancelButton.setOnButtonClickListener { presenter.handleBackPressed() }
        binding.confirmButton.setOnButtonClickListener { presenter.onCallClicked() }
        binding.secondaryButton.setOnButtonClickListener { presenter.onRetryClicked() }
        binding.infoIcon.setOnClickListener { presenter.onErrorShown() }
        binding.footerLayout.setOnClickListener { presenter.onNavigateClicked() }
        binding.noteLayout.setOnClickListener { presenter.onBackClicked() }
        binding.rateLayout.setOnClickListener { presenter.onBookingClicked() }
        // Expanding sets the favourite state to true, and collapsing sets it to false.
        binding.expandButton.setListener(object : ExpandButton.ExpandListener {
            override fun onExpand() = presenter.setFavouriteState(true)
            override fun onCollapse() = presenter.setFavouriteState(false)
        })
        // The bottom actions show unless the caller passed showActions as false.
        if (!intent.getBooleanExtra(EXTRA_SHOW_ACTIONS, true)) makeGone(binding.bottomFrame)
    }

    override fun setupViews() {
        initPresenter(this, TAG, CarParkPresenter.TAG)
    }

    override fun createPresenter(): CarParkPresenter {
        val component = Indigo.getAppComponent()
        // The !! makes a missing car park extra crash here, so the activity must be started
        // through createIntent.
        val model = CarParkInfoPresenter(
            component.accountView(),
            component.getAppConfigManager(),
            component.realmStorage(),
            component.salesforceService(),
            component.analytics(),
            parseCarParkFromIntent(intent)!!,
            component.gson()
        )
        // The map mode falls back to BOOKABLE_MODE when the extra is absent.
        return CarParkPresenterImpl(this, model, getMapMode(intent), component.getAppConfigManager())
    }

    /** The map takes the car park back as the result, and books or selects it. */
    private fun onSelectClicked() {
        // The result carries the car park in the same JSON form and under the same key that
        // createIntent uses, so parseCarParkFromIntent can read it back.
        carPark?.let { setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CAR_PARK, Gson().toJson(it))) }
        finish()
    }

    private fun startIfPossible(intent: Intent) {
        // Any exception from startActivity, such as no app handling the intent, shows the general
        // error message instead of crashing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessageRes(R.string.general_error_title)
        }
    }

    /**
     * Opens a mail app addressed to the given text through a mailto: URI.
     */
    override fun showAddress(address: String) =
        startIfPossible(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))

    override fun showName(name: String) {
        binding.titleText.text = name
    }

    /**
     * Collapses detailsLayout, while hideReviews expands it, both through ViewHeightAnimator;
     * showReviews only makes it visible.
     */
    override fun showFavoriteState() = ViewHeightAnimator.collapse(binding.detailsLayout)

    override fun hideReviews() = ViewHeightAnimator.expand(binding.detailsLayout)

    override fun showCarParkDetails(carParkDetails: CarParkDetails, locale: Locale) {
        // The long description is used, and the short one shows only when the long one is null.
        binding.infoText.text = carParkDetails.longDescription ?: carParkDetails.shortDescription
        binding.timeText.text = carParkDetails.openingHours
        binding.captionText.text = carParkDetails.stayRestrictions
        val currency = CurrencyUtils.parseCurrency(carParkDetails.currency)
        // Rows are cleared first, so repeated calls replace the prices rather than add to them.
        // Each row is the duration, two spaces, then the amount formatted by CurrencyUtils for the
        // parsed currency and the locale.
        binding.rowsLayout.removeAllViews()
        carParkDetails.prices.forEach { price ->
            binding.rowsLayout.addView(TextView(this).apply {
                text = "${price.duration}  ${CurrencyUtils.formatCurrency(price.price, currency, locale)}"
            })
        }
    }

    /**
     * Opens a maps app at the point, given both as the position and as the query: 51.5, -0.1
     * becomes geo:51.5,-0.1?q=51.5,-0.1.
     */
    override fun moveCameraTo(latLng: LatLng) = startIfPossible(
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}"))
    )

    override fun setFavorite(favorite: Boolean) {
        binding.infoIcon.isSelected = favorite
    }

    /**
     * showError and showRoutes both hide overlayFrame, and showBookButton shows it again.
     */
    override fun showError() = makeGone(binding.overlayFrame)

    override fun showPrice(price: String) {
        binding.subtitleText.text = price
    }

    override fun showRatings() = showMessageRes(R.string.common_login)

    override fun showSpaceCount(total: Int, multikableSpaceCount: Int) {
        // setText(Int) reads total as a string resource id, and multikableSpaceCount is the left
        // drawable's resource id, where 0 means none.
        binding.statusText.setText(total)
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(multikableSpaceCount, 0, 0, 0)
        makeVisible(binding.statusText)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    override fun showDistance(distance: String) =
        startIfPossible(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$distance")))

    override fun showRoutePrices(prices: List<CarParkSiteStatistic>, price: Float) {
        val labels = ArrayList<String>()
        val entries = ArrayList<BarEntry>()
        // Bar i has x = i and height usagePercentage, and is labelled by the same statistic's
        // hourEnd: two statistics give bars at 0 and 1.
        prices.forEachIndexed { index, statistic ->
            labels.add(statistic.hourEnd)
            entries.add(BarEntry(index.toFloat(), statistic.usagePercentage))
        }
        val dataSet = BarDataSet(entries, getString(R.string.CarPark_Details__text_counter_green))
        // One colour per bar, in statistic order; the values are not drawn on the bars.
        dataSet.setColors(prices.map { it.getStatusColor(this) })
        dataSet.setDrawValues(false)
        binding.barChart.setupChart(this, dataSet, binding.barChart.legend.formLineDashEffect, prices.size, price, labels)
    }

    override fun showCapacity(capacity: String) {
        binding.statsText.text = capacity
    }

    /**
     * Closes the screen; unlike hideFullScreenMap, it sets no result here.
     */
    override fun showDirections() = finish()

    override fun showCarParkInfo(carPark: CarPark) {
        this.carPark = carPark
    }

    override fun showReviews() = makeVisible(binding.detailsLayout)

    override fun showOpeningHours(openingHours: String, holidays: String) {
        // Opening hours and holidays are shown joined by " / ".
        binding.valueText.text = "$openingHours / $holidays"
        makeVisible(binding.valueText)
    }

    override fun showMapLoading() = makeGone(binding.chartContainer)

    override fun showRoutes() = makeGone(binding.overlayFrame)

    override fun showMarker(draw: Int, latLng: LatLng) {
        // Each call adds another marker and centres the map on it at zoom 15.
        googleMap?.run {
            addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(draw)))
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    /**
     * The title text is handed to AndroidUtils.openUrl as a URL.
     */
    override fun showTitle(title: String) = AndroidUtils.openUrl(this, title)

    override fun showFullScreenMap() = showMessageRes(R.string.general_error_title)

    /**
     * Copies the view state's five visibilities onto the buttons and the not-available text.
     */
    override fun showBookingResult(carParkViewState: CarParkViewState) {
        with(carParkViewState) {
            binding.confirmButton.visibility = opngoViewsVisibility
            binding.cancelButton.visibility = backButtonVisibility
            binding.actionButton.visibility = selectButtonVisibility
            binding.emptyText.visibility = bookingNotAvailableTextViewVisibility
            binding.secondaryButton.visibility = externalSeasonTicketViewsVisibility
        }
    }

    override fun hideDetails() = makeGone(binding.summaryLayout)

    override fun showImage(bitmap: Bitmap) {
        binding.iconImage.setImageBitmap(bitmap)
    }

    /**
     * Hands the kept car park back to the caller and finishes.
     */
    override fun hideFullScreenMap() = onSelectClicked()

    override fun showBookButton() = makeVisible(binding.overlayFrame)

    override fun showNearbyCarParks(list: List<CarParkService>) {
        // The list is rebuilt on each call, one row per service with its icon on the left.
        binding.listLayout.removeAllViews()
        list.forEach { service ->
            binding.listLayout.addView(TextView(this).apply {
                setText(service.description)
                setCompoundDrawablesWithIntrinsicBounds(service.icon, 0, 0, 0)
            })
        }
    }

    override fun hideMapLoading() = makeVisible(binding.chartContainer)

    override fun hideBookButton() = makeGone(binding.priceLayout)

    override fun showAvailableSpaces(availableSpaces: Int) {
        binding.periodSpinner.apply {
            // An out-of-range value leaves the selection as it is: with 3 items, 5 is ignored.
            if (availableSpaces in 0 until count) setSelection(availableSpaces)
            // Each call replaces the listener; every selection goes by position to
            // presenter.onTabSelected.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    presenter.onTabSelected(position)

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    companion object {
        private val TAG = CarParkActivity::class.java.simpleName
        /**
         * Key of the car park JSON in both the starting intent and the result.
         */
        private const val EXTRA_CAR_PARK = "extra_car_park"
        private const val EXTRA_SHOW_ACTIONS = "extra_show_actions"
        private const val EXTRA_MAP_MODE = "extra_map_mode"

        /**
         * MapMode is put as a Serializable extra, which getMapMode reads back.
         */
        fun createIntent(
            context: Context,
            carPark: CarPark,
            showActions: Boolean,
            mapMode: MapMode = MapMode.BOOKABLE_MODE,
        ): Intent = Intent(context, CarParkActivity::class.java)
            .putExtra(EXTRA_CAR_PARK, Gson().toJson(carPark))
            .putExtra(EXTRA_SHOW_ACTIONS, showActions)
            .putExtra(EXTRA_MAP_MODE, mapMode)

        /** The car park travels as the same JSON that the favourites store keeps. */
        fun parseCarParkFromIntent(intent: Intent?): CarPark? =
            intent?.getStringExtra(EXTRA_CAR_PARK)?.let { Gson().fromJson(it, CarPark::class.java) }

        /**
         * A missing extra, or one of another type, gives BOOKABLE_MODE.
         */
        private fun getMapMode(intent: Intent): MapMode =
            @Suppress("DEPRECATION") (intent.getSerializableExtra(EXTRA_MAP_MODE) as? MapMode) ?: MapMode.BOOKABLE_MODE
    }
}
