/*
 * Shows the details of one subscription car park and serves as the view for a presenter. Setup in
 * onCreate wires the map, toolbar and buttons, and the presenter then calls the many show and hide
 * methods to fill and toggle sections of one lazily inflated ChartScreenBinding. The car park
 * arrives as Gson JSON in the launch intent, is decoded once when the presenter is created, and is
 * passed back as a result extra when the screen finishes with RESULT_OK. Detail rows are inflated
 * into paired left and right columns, and taps are forwarded to the presenter, which calls back
 * here to launch dial, email or directions intents or to finish.
 */
package com.evdatec.ui.subscriptioncarpark

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParseException
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.ExpandButton
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.domain.model.carparkdata.CarParkPayments
import com.evdatec.domain.model.carparkdata.CarParkSiteStatistic
import com.evdatec.model.carparkdata.CarParkService
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.ChartScreenBinding
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.binding.IconCaptionBinding
import app.binding.TwoLabelBinding
import logging.AppLogger
import app.util.AndroidUtils
import app.util.CurrencyUtils
import app.util.MarkerIconFactory
import app.ui.animation.ViewHeightAnimator
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.roundToInt

class SubscriptionCarParkActivity : BrightnessBaseActivity<SubscriptionCarParkPresenter2>(), SubscriptionCarParkDetailView {

    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until the async map callback fires, and showMarkerAt does nothing while it is
     * null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Inflated on first access with no locking, which is enough because only the main thread
     * touches views. setContentView in onCreate is the first use.
     */
    private val binding: ChartScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChartScreenBinding.inflate(layoutInflater)
    }
    /**
     * Two fixed decimals, used for the height restriction. For example, 2.1 becomes "2.10" and 0.5
     * becomes "0.50", because the "#0" part keeps one leading digit.
     */
    private val priceFormat = DecimalFormat("#0.00")

    /**
     * The marker is requested only once the map exists, since showMarkerAt, which draws markers,
     * skips the work while googleMap is null.
     */
    private val mapReadyCallback = OnMapReadyCallback {
        googleMap = it
        presenter.showMapMarker()
    }

    /**
     * Narrows the base class's presenter to the concrete presenter type so that its methods can be
     * called without casting at each call site.
     */
    override fun getPresenter(): SubscriptionCarParkPresenter2 {
        return super.getPresenter() as SubscriptionCarParkPresenter2
    }

    private fun setupToolbar() {
        // The toolbar back button and btnSubCarParkBack both go to presenter.handleBackPressed, so
        // the presenter decides how the screen closes.
        binding.toolbar.setToolbarTitle(getString(R.string.settings_issue_description_title))
        binding.toolbar.setBackButtonVisibility(true)
        binding.toolbar.setOnBackButtonClickListener {
            presenter.handleBackPressed()
        }
    }

    override fun setupViews() {
        initPresenter(this, TAG, SubscriptionCarParkPresenter2.TAG)
    }

    /**
     * setContentView must run before setupMap, because findFragmentById only finds the map
     * fragment once the layout is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMap()
        setupToolbar()
        setupButtons()
        // The detail buttons are shown by default. A caller can pass false for hasButtons in
        // createIntent to hide them.
        presenter.setDetailsVisible(intent.getBooleanExtra("extra_has_buttons", true))
    }

    override fun createPresenter(): SubscriptionCarParkPresenter2 {
        // The car park comes from getSubscriptionCarPark, which decodes the intent JSON. The other
        // four constructor arguments are services from the app component.
        val model = SubscriptionCarParkModel(
            Indigo.getAppComponent().getAccountManager(),
            Indigo.getAppComponent().getConfigManager(),
            Indigo.getAppComponent().getSalesforceService(),
            Indigo.getAppComponent().getFeatureFlagController(),
            getSubscriptionCarPark()
        )
        return SubscriptionCarParkPresenterImpl(this, model, Indigo.getAppComponent().getFeatureFlagController())
    }

    override fun showRetry() {
        showMessageRes(R.string.general_error_title)
    }

    /**
     * This shows the select button layout again. showDescription is the method that hides it.
     */
    override fun hideRetry() {
        makeVisible(binding.selectButtonLayout)
    }

    /**
     * Each statistic becomes one bar whose x value is its list index and whose height is its usage
     * percentage, while hourEnd supplies the axis label at the same index. For example, three
     * statistics give bars at x = 0, 1 and 2.
     */
    override fun showZoneRates(carParkSiteStatistic: List<CarParkSiteStatistic>, maxHeight: Float) {
        val labels = arrayListOf<String>()
        val entries = mutableListOf<BarEntry>()
        carParkSiteStatistic.forEachIndexed { index, statistic ->
            labels.add(statistic.hourEnd)
            entries.add(BarEntry(index.toFloat(), statistic.usagePercentage))
        }
        val dataSet = BarDataSet(entries, getString(R.string.site_service_offline))
        // The colors are mapped in the same order as the entries, so color i belongs to bar i.
        dataSet.setColors(carParkSiteStatistic.map {
            it.getStatusColor(this)
        })
        dataSet.setDrawValues(false)
        val chartView = binding.availabilityChart
        // The statistic count and maxHeight are passed through so that the chart can size its
        // axes.
        chartView.setupChart(
            this,
            dataSet,
            binding.availabilityChart.legend.formLineDashEffect,
            carParkSiteStatistic.size,
            maxHeight,
            labels
        )
    }

    /**
     * Only one action is shown, chosen in priority order. A billable subscription shows the priced
     * subscribe button even when a waiting list exists, a waiting list comes next, and otherwise
     * only the back button appears.
     */
    override fun showSubscription(subscriptionCarPark: SubscriptionCarPark) {
        val binding = binding
        when {
            subscriptionCarPark.isBillable -> showPrice(binding, subscriptionCarPark)
            subscriptionCarPark.waitListAvailable -> binding.btnSubCarParkAddToWaitingList.visibility = View.VISIBLE
            else -> binding.btnSubCarParkBack.visibility = View.VISIBLE
        }
    }

    /**
     * The order matters here. showRestrictions adds the feature rows before showMapLoading checks
     * whether any rows exist to decide if the parking information section is visible.
     */
    override fun showCarParkDetails(carParkDetails: CarParkDetails) {
        updateDescription(carParkDetails.shortDescription, carParkDetails.longDescription)
        updatePhone(carParkDetails.phone)
        updateEmail(carParkDetails.email)
        showRestrictions(carParkDetails)
        updateDriveInRates(carParkDetails.prices, carParkDetails.currency)
        updateMinPrice(carParkDetails.minPrice, carParkDetails.currency)
        showMapLoading()
        updatePaymentMethods(carParkDetails.payments)
        updateOpeningHours(carParkDetails)
    }

    override fun showName(totalPlaces: String) {
        // This adds a feature row in the same parking information columns that showRestrictions
        // fills.
        addFeatureRow(getString(R.string.unit_number, totalPlaces))
    }

    /**
     * The stored selection is restored first, and then each later change of the spinner position
     * is forwarded to presenter.showSiteUsage.
     */
    override fun showSpaces(selectedItemPosition: Int) {
        binding.availabilitySpinner.apply {
            setSelection(selectedItemPosition)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    presenter.showSiteUsage(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    override fun showTimeRange(freeSpaces: String, totalSpaces: String) {
        binding.siteAvailableSpaces.apply {
            text = getString(R.string.cp_last_updated, freeSpaces, totalSpaces)
            makeVisible(this)
        }
    }

    override fun showMapLoading() {
        with(binding) {
            // addFeatureRow always fills the left column first, so an empty left column means both
            // columns are empty.
            if (parkingInformationLeftColumn.childCount > 0) {
                makeVisible(parkingInformationLayout)
                makeVisible(parkingInformationTitle)
            } else {
                makeGone(parkingInformationLayout)
                makeGone(parkingInformationTitle)
            }
        }
    }

    override fun showDetailsLoading() {
        with(binding) {
            makeGone(availabilityTitle)
            makeGone(availabilityLayout)
        }
    }

    /**
     * This clears every two-column container. The row helpers pick a column by comparing child
     * counts, so leftover rows would both duplicate entries and throw off the balance between
     * columns.
     */
    override fun hideDetailsLoading() {
        with(binding) {
            parkingInformationLeftColumn.removeAllViews()
            parkingInformationRightColumn.removeAllViews()
            servicesLeftColumn.removeAllViews()
            servicesRightColumn.removeAllViews()
            paymentMethodsLeftColumn.removeAllViews()
            paymentMethodsRightColumn.removeAllViews()
        }
    }

    override fun showPricing(services: List<CarParkService>) {
        with(binding) {
            // An empty service list hides the whole section rather than showing only a title.
            if (services.isEmpty()) {
                makeGone(servicesTitle)
                makeGone(servicesLayout)
            } else {
                makeVisible(servicesTitle)
                makeVisible(servicesLayout)
                services.forEach { addService(it) }
            }
        }
    }

    /**
     * The height is adjusted before the bitmap is set, so the image view already has its final
     * size when the bitmap is drawn.
     */
    override fun showPhoto(logo: Bitmap) {
        resizeBrandLogo(logo.width, logo.height)
        binding.brandLogoImageView.setImageBitmap(logo)
    }

    override fun showPhone() {
        with(binding) {
            makeVisible(availabilityTitle)
            makeVisible(availabilityLayout)
        }
    }

    override fun showCurrency(currency: String) {
        binding.currencyTextView.text = currency
    }

    /**
     * This opens the dialer with the number already filled in, because ACTION_DIAL does not place
     * the call. If no app can handle it, the error is logged and the presenter is told to hide the
     * phone details.
     */
    override fun showTitle(phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // The number goes into the tel: URI exactly as given, with no encoding.
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            AppLogger.logError("Intent with ACTION_DIAL was not found")
            presenter.hidePhoneDetails()
        }
    }

    override fun showAddress(address: String) {
        binding.addressTextView.text = address
    }

    /**
     * This opens an email composer addressed to emailAddress through a mailto: URI. If no app can
     * handle it, the error is logged and the presenter hides the email details.
     */
    override fun showPriceNote(emailAddress: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$emailAddress")
            }
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            AppLogger.logError("Intent with ACTION_SEND_TO was not found")
            presenter.hideEmailDetails()
        }
    }

    override fun showDescription() {
        makeGone(binding.selectButtonLayout)
    }

    /**
     * Despite the name, this leaves the in-app map alone and launches an external view intent for
     * driving directions to the given coordinates.
     */
    override fun moveCamera(latLng: LatLng) {
        val navigationIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${latLng.latitude},${latLng.longitude}")
        startActivity(Intent(Intent.ACTION_VIEW, navigationIntentUri))
    }

    /**
     * Finishing with RESULT_OK also returns the car park JSON through setResultWithCarPark.
     */
    override fun showAccessMessage() {
        finishWithResult(Activity.RESULT_OK)
    }

    override fun hideAccessMessage() {
        makeGone(binding.siteAvailableSpaces)
    }

    override fun showError() {
        showMessageRes(R.string.invalid_parking_id_tap_to_retry)
    }

    /**
     * This pairs with hideSubscribeButton: one shows the progress indicator and hides the details
     * container, and the other does the reverse.
     */
    override fun showEmptyStatus() {
        with(binding) {
            makeVisible(carParkProgress)
            makeGone(carParkDetailsContainer)
        }
    }

    override fun showMarkerAt(iconResource: Int, location: LatLng) {
        googleMap?.let {
            val icon: BitmapDescriptor = MarkerIconFactory.createIcon(this, iconResource)
            // Scrolling is turned off so the map stays centred on the marker, and the camera jumps
            // there at zoom level 16 with no animation.
            it.uiSettings.isScrollGesturesEnabled = false
            val markerOptions = MarkerOptions().position(location).icon(icon)
            // Each call adds another marker and never removes earlier ones.
            it.addMarker(markerOptions)
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f))
        }
    }

    override fun hideSubscribeButton() {
        with(binding) {
            makeGone(carParkProgress)
            makeVisible(carParkDetailsContainer)
        }
    }

    override fun showSubscribeButton() {
        makeGone(binding.siteStatusTitle)
    }

    /**
     * This shows the status title with the given text and a left compound drawable. The three
     * zeros clear the top, right and bottom drawables.
     */
    override fun showRange(stringResource: Int, drawableResource: Int) {
        makeVisible(binding.siteStatusTitle)
        binding.siteStatusTitle.setText(stringResource)
        binding.siteStatusTitle.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0)
    }

    override fun showNavigation() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun showPrice(binding: ChartScreenBinding, subscription: SubscriptionCarPark) {
        with(binding.btnSubCarParkSubscribe) {
            visibility = View.VISIBLE
            // A positive price is shown with two decimals, so 12.5 becomes "12.50". A zero or
            // negative price shows the no-price text instead.
            if (subscription.price > 0) {
                setText(getString(R.string.price_per_month, String.format("%.2f", subscription.price)))
            } else {
                setText(getString(R.string.no_price_per_month))
            }
        }
    }

    private fun updateDescription(shortDescription: String?, longDescription: String?) {
        with(binding) {
            // The description section is shown when either text is present. The long text only
            // controls the expand button and the long text view.
            if (!shortDescription.isNullOrEmpty() || !longDescription.isNullOrEmpty()) {
                makeVisible(descriptionLayout)
                makeVisible(descriptionTitle)
            } else {
                makeGone(descriptionLayout)
                makeGone(descriptionTitle)
            }
            if (longDescription.isNullOrEmpty()) {
                makeGone(expandDescriptionButton)
                makeGone(longDescriptionTextView)
            } else {
                // The long description is treated as HTML, while the short description is set as
                // plain text and may be null.
                longDescriptionTextView.text = AndroidUtils.fromHtml2(longDescription)
            }
            shortDescriptionTextView.text = shortDescription
        }
    }

    private fun updatePhone(phone: String?) {
        with(binding.phoneTextView) {
            if (!phone.isNullOrEmpty()) {
                makeVisible(this)
                text = phone
                setOnClickListener { presenter.callCarPark() }
            } else {
                makeGone(this)
            }
        }
    }

    private fun updateEmail(email: String?) {
        with(binding.emailTextView) {
            if (!email.isNullOrEmpty()) {
                makeVisible(this)
                text = email
                setOnClickListener { presenter.emailCarPark() }
            } else {
                makeGone(this)
            }
        }
    }

    /**
     * The minimum price row appears only for a non-null value greater than zero. The value is
     * formatted in the given currency and then rendered as HTML.
     */
    private fun updateMinPrice(minPrice: BigDecimal?, currency: String) {
        with(binding.minPriceTextView) {
            if (minPrice != null && minPrice > BigDecimal.ZERO) {
                makeVisible(this)
                this.text = AndroidUtils.fromHtml2(
                    getString(
                        R.string.min_price_label,
                        CurrencyUtils.formatCurrency(minPrice, CurrencyUtils.parseCurrency(currency))
                    )
                )
            } else {
                makeGone(this)
            }
        }
    }

    private fun updateDriveInRates(priceList: List<CarParkDetails.Price>, currency: String) {
        val binding = binding
        // The title and container are first made visible and emptied, and then
        // setDriveInRatesVisibility sets the final visibility from whether the list is empty.
        makeVisible(binding.driveInRateTitle)
        makeVisible(binding.driveInRatesContainer)
        binding.driveInRatesContainer.removeAllViews()
        if (priceList.isEmpty()) {
            setDriveInRatesVisibility(View.GONE)
        } else {
            setDriveInRatesVisibility(View.VISIBLE)
            priceList.forEach {
                addDriveInRate(it.duration, currency, it.price)
            }
        }
    }

    /**
     * There are three cases. A car park open 24/7 shows only the 24/7 text. Otherwise any opening
     * hours show the weekday panel with all seven days. With neither, both the title and the panel
     * are hidden.
     */
    private fun updateOpeningHours(carPark: CarParkDetails) {
        with(binding) {
            if (carPark.isOpen247) {
                makeVisible(openingHoursTitleContainer)
                makeVisible(open247TextView)
                makeGone(includedPanel.clLayoutCarParkOpeningHours)
            } else if (carPark.hasAnyOpeningHours()) {
                makeVisible(openingHoursTitleContainer)
                makeGone(open247TextView)
                makeVisible(includedPanel.clLayoutCarParkOpeningHours)
                includedPanel.monday.text = carPark.openingHoursMonday
                includedPanel.tuesday.text = carPark.openingHoursTuesday
                includedPanel.wednesday.text = carPark.openingHoursWednesday
                includedPanel.thursday.text = carPark.openingHoursThursday
                includedPanel.friday.text = carPark.openingHoursFriday
                includedPanel.saturday.text = carPark.openingHoursSaturday
                includedPanel.sunday.text = carPark.openingHoursSunday
            } else {
                makeGone(openingHoursTitleContainer)
                makeGone(includedPanel.clLayoutCarParkOpeningHours)
            }
        }
    }

    private fun setDriveInRatesVisibility(visibility: Int) {
        with(binding) {
            driveInRatesContainer.visibility = visibility
            driveInRateTitle.visibility = visibility
        }
    }

    private fun updatePaymentMethods(payments: CarParkPayments) {
        with(binding) {
            // Rows are added in a fixed order and alternate between the columns. For example,
            // three enabled methods go left, right, left.
            if (payments.hasAny()) {
                makeVisible(paymentMethodsTitle)
                makeVisible(paymentMethodsLayout)
                if (payments.visa) {
                    addPaymentMethod(R.drawable.ic_visa, R.string.payment_method_visa)
                }
                if (payments.masterCard) {
                    addPaymentMethod(R.drawable.ic_mastercard, R.string.payment_method_mastercard)
                }
                if (payments.americanExpress) {
                    addPaymentMethod(R.drawable.ic_americanexpress, R.string.payment_method_americanexpress)
                }
                if (payments.debit) {
                    addPaymentMethod(R.drawable.ic_debit, R.string.payment_method_debit)
                }
                if (payments.phone) {
                    addPaymentMethod(R.drawable.ic_phone, R.string.payment_method_phone)
                }
                if (payments.cash) {
                    addPaymentMethod(R.drawable.ic_cash, R.string.payment_method_cash)
                }
            } else {
                makeGone(paymentMethodsTitle)
                makeGone(paymentMethodsLayout)
            }
        }
    }

    private fun showRestrictions(carPark: CarParkDetails) {
        if (carPark.womenOnly) {
            addFeatureRow(getString(R.string.restriction_women_only))
        }
        if (carPark.motorcyclesAllowed) {
            addFeatureRow(getString(R.string.restriction_motorcycle))
        }
        // A height of zero or less is treated as no restriction and adds no row.
        carPark.heightRestriction?.let {
            if (it.toDouble() > 0.0) {
                addFeatureRow(getString(R.string.restriction_height, priceFormat.format(it)))
            }
        }
        if (carPark.isOnSurface) {
            addFeatureRow(getString(R.string.restriction_surface))
        }
        if (carPark.garageIsUnderground) {
            addFeatureRow(getString(R.string.restriction_underground))
        }
        if (carPark.mscpGarageIsAboveGround) {
            addFeatureRow(getString(R.string.restriction_michigan_surface))
        }
    }

    /**
     * The result extra holds the raw JSON string that the activity was launched with.
     * readSubscriptionCarPark decodes it from the result bundle under the same key.
     */
    private fun setResultWithCarPark() {
        val intent = Intent()
        val extras = this.intent.extras
        if (extras != null) {
            intent.putExtra("bundle_extra_selected_parking_place", extras.getString("subscription_car_park_address"))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The row goes to the right column only when the left column has more children. Starting from
     * 0 and 0, rows therefore go left, right, left, right, and the left column is never shorter.
     */
    private fun addFeatureRow(textContent: String) {
        val binding = binding
        val container = if (binding.parkingInformationLeftColumn.childCount > binding.parkingInformationRightColumn.childCount) {
            binding.parkingInformationRightColumn
        } else {
            binding.parkingInformationLeftColumn
        }

        // attachToParent is false, so the row is added by the explicit addView call.
        IconCaptionBinding.inflate(layoutInflater, container, false).apply {
            captionText.text = textContent
            container.addView(root)
        }
    }

    private fun addPaymentMethod(iconRes: Int, textRes: Int) {
        val binding = binding
        val container = if (binding.paymentMethodsLeftColumn.childCount > binding.paymentMethodsRightColumn.childCount) {
            binding.paymentMethodsRightColumn
        } else {
            binding.paymentMethodsLeftColumn
        }

        val itemBinding = IconCaptionBinding.inflate(layoutInflater, container, false)
        itemBinding.captionText.setText(textRes)
        itemBinding.iconView.setImageResource(iconRes)
        container.addView(itemBinding.root)
    }

    /**
     * The price is formatted in the car park's currency as the first label, and the duration text
     * becomes the second label.
     */
    private fun addDriveInRate(time: String, currency: String, price: BigDecimal) {
        val binding = this.binding
        val itemBinding = TwoLabelBinding.inflate(layoutInflater, binding.driveInRatesContainer, false)
        itemBinding.secondText.text = time
        itemBinding.firstText.text =
            CurrencyUtils.formatCurrency(price, CurrencyUtils.parseCurrency(currency))
        binding.driveInRatesContainer.addView(itemBinding.root)
    }

    private fun addService(siteService: CarParkService) {
        val binding = binding
        val container = if (binding.servicesLeftColumn.childCount > binding.servicesRightColumn.childCount) {
            binding.servicesRightColumn
        } else {
            binding.servicesLeftColumn
        }

        val itemBinding = IconCaptionBinding.inflate(layoutInflater, container, false)
        itemBinding.captionText.setText(siteService.description)
        itemBinding.iconView.setImageResource(siteService.icon)
        container.addView(itemBinding.root)
    }

    /**
     * Gson returns null when the extra is missing, and in that case a car park mapped from an
     * empty CarPark is used.
     */
    private fun getSubscriptionCarPark(): SubscriptionCarPark {
        val jsonAddress = intent.extras?.getString("subscription_car_park_address")
        return Indigo.getAppComponent().getGson().fromJson(jsonAddress, SubscriptionCarPark::class.java)
            ?: SubscriptionCarPark.mapFromCarPark(CarPark())
    }

    // Scales the logo height so the bitmap keeps its aspect ratio at the fixed logo width
    private fun resizeBrandLogo(width: Int, height: Int) {
        val binding = binding
        // The dimension resource is converted from pixels back to dp, scaled by height over width,
        // and then converted back to pixels. For example, a 400 by 100 bitmap with a 120 dp
        // dimension gives 100 * 120 / 400 = 30 dp.
        val logoHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height * (resources.getDimension(2131165904) / resources.displayMetrics.density) / width,
            resources.displayMetrics
        )
        makeVisible(binding.brandLogoImageView)
        val layoutParams = binding.brandLogoImageView.layoutParams
        layoutParams.height = logoHeight.roundToInt()
        binding.brandLogoImageView.layoutParams = layoutParams
    }

    /**
     * RESULT_OK attaches the car park extra, and RESULT_CANCELED sets a bare result. Any other
     * code finishes without setting a result.
     */
    private fun finishWithResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> setResultWithCarPark()
            Activity.RESULT_CANCELED -> setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun setupButtons() {
        val binding = binding
        binding.btnSubCarParkSubscribe.setOnButtonClickListener {
            presenter.openSiteDetails()
        }
        binding.btnSubCarParkAddToWaitingList.setOnButtonClickListener {
            presenter.openSiteLink()
        }
        binding.btnSubCarParkBack.setOnButtonClickListener {
            presenter.handleBackPressed()
        }
        // The description expand listeners are wired together with the buttons, so they are also
        // set up once in onCreate.
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            // Tapping anywhere in the description area acts as a tap on the expand button, which
            // then calls onExpand or onCollapse.
            expandDescriptionArea.setOnClickListener { view ->
                expandDescriptionButton.onClick(view)
            }
            expandDescriptionButton.setListener(object : ExpandButton.ExpandListener {
                // Both animations receive the same value of 500, so expanding and collapsing are
                // symmetric.
                private val collapsedLength = 500

                override fun onExpand() {
                    ViewHeightAnimator.expandWithDuration(longDescriptionTextView, collapsedLength)
                }

                override fun onCollapse() {
                    ViewHeightAnimator.collapseWithDuration(longDescriptionTextView, collapsedLength)
                }
            })
        }
    }

    private fun setupMap() {
        with(binding) {
            val fragment = supportFragmentManager.findFragmentById(R.id.map_view)
            // The cast throws if the layout does not contain a SupportMapFragment under map_view.
            // getMapAsync later delivers the map to mapReadyCallback.
            mapFragment = fragment as SupportMapFragment
            mapFragment.getMapAsync(mapReadyCallback)
            // Both the directions view and the address text ask the presenter for the location,
            // and the presenter answers through moveCamera.
            directionsView.setOnClickListener {
                presenter.showCarParkLocation()
            }
            addressTextView.setOnClickListener {
                presenter.showCarParkLocation()
            }
        }
    }

    companion object {
        private val TAG = SubscriptionCarParkActivity::class.java.simpleName

        /**
         * The car park is stored as Gson JSON under the same key that getSubscriptionCarPark reads
         * when the presenter is created.
         */
        fun createIntent(
            context: Context,
            subscriptionCarPark: SubscriptionCarPark,
            hasButtons: Boolean
        ): Intent {
            return Intent(
                context,
                SubscriptionCarParkActivity::class.java
            ).apply {
                putExtra(
                    "subscription_car_park_address",
                    Indigo.getAppComponent().getGson().toJson(subscriptionCarPark)
                )
                putExtra("extra_has_buttons", hasButtons)
            }
        }

        /**
         * This reads the result intent that setResultWithCarPark produced. A null intent or
         * missing extras gives null.
         */
        fun getSubscriptionCarParkFromIntent(intent: Intent?): SubscriptionCarPark? {
            val extras = intent?.extras
            return extras?.let {
                it.readSubscriptionCarPark()
            }
        }

        /**
         * A missing key makes Gson return null, and malformed JSON is caught and also gives null,
         * so callers only have to handle null.
         */
        private fun Bundle.readSubscriptionCarPark(): SubscriptionCarPark? {
            val jsonAddress = getString("bundle_extra_selected_parking_place")
            return try {
                Indigo.getAppComponent().getGson().fromJson(jsonAddress, SubscriptionCarPark::class.java)
            } catch (exception: JsonParseException) {
                exception.printStackTrace()
                null
            }
        }
    }
}
