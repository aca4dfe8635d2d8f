/*
 * Collects a promo code either typed into etPromoCode or read by a ZXing camera view, and hands
 * either one to the presenter's submitCode. onCreate inflates the binding and prepares the
 * toolbar, text listeners and scanner, then checks the camera permission. A grant hides the
 * background panel and starts the scanner; a refusal shows that panel and stops the scanner. The
 * presenter is a RedeemPromoCodePresenter built from the intent extras, and it answers through
 * PromoCodeFormView callbacks, some of which set a result code and finish. Focus on the text field
 * pauses the scanner, and leaving the field resumes it when camera permission is held.
 */
package com.evdatec.ui.activities.promocode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.di.BackendUrl
import app.network2.TokenAuthenticator
import app.scanner.ScannerPresenter
import com.google.zxing.BarcodeFormat
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.hideKeyboard
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.promocode.PromoCodeReservationModel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.scanticketpage.scanner.ScannerView
import com.evdatec.ui.scanticketpage.scanner.ViewfinderView
import app.binding.ScanTicketBinding2
import me.dm7.barcodescanner.zxing.ZXingScannerView
import scanning.BarCodeScanner

/**
 * Promo code entry activity with QR/barcode scanner integration.
 *
 * **Features:**
 * - Manual text entry for promo codes
 * - Barcode scanning using ZXing
 * - Camera permission handling with rationale
 * - Flash toggle for low-light scanning
 * - Support for multiple barcode formats (QR, EAN-13, ITF, Code-39, Code-128, PDF-417)
 * - Keyboard management (hidden when the scanner view is tapped)
 *
 */
class PromoCodeScannerActivity : BrightnessBaseActivity<PromoCodeScannerPresenter>(), PromoCodeFormView {

    /**
     * These keys are written by createIntent and read back by buildModelFromIntent, so both sides
     * stay in step only through these constants.
     */
    companion object {
        private const val EXTRA_RESERVATION_ID = "extra_reservation_id"
        private const val EXTRA_ACTUAL_FROM_DATE = "extra_actual_from_date"
        private const val EXTRA_ACTUAL_TO_DATE = "extra_actual_to_date"
        private const val EXTRA_LOCATION_ID = "extra_location_id"
        private const val EXTRA_RATE_ID = "extra_rate_id"
        private const val EXTRA_SHOW_AMOUNT_ON_SUCCESS = "show_amount_on_success"

        /**
         * Creates promo code scanner activity intent.
         */
        fun createIntent(
            context: Context,
            reservationId: String,
            fromDate: String,
            toDate: String,
            locationId: String,
            rateId: String,
            showAmountOnSuccess: Boolean = true,
        ): Intent = Intent(context, PromoCodeScannerActivity::class.java).apply {
            putExtra(EXTRA_RESERVATION_ID, reservationId)
            putExtra(EXTRA_ACTUAL_FROM_DATE, fromDate)
            putExtra(EXTRA_ACTUAL_TO_DATE, toDate)
            putExtra(EXTRA_LOCATION_ID, locationId)
            putExtra(EXTRA_RATE_ID, rateId)
            // buildModelFromIntent reads this extra with a fallback of true, which matches the
            // default parameter here, so a missing extra behaves like the default.
            putExtra(EXTRA_SHOW_AMOUNT_ON_SUCCESS, showAmountOnSuccess)
        }

        /**
         * Extracts [PromoCodeReservationModel] from intent extras.
         */
        private fun buildModelFromIntent(
            intent: Intent,
        ): PromoCodeReservationModel = with(intent) {
            // getStringExtra yields null for any key that was not put, so an intent not made by
            // createIntent passes nulls into the model.
            PromoCodeReservationModel(
                reservationId = getStringExtra(EXTRA_RESERVATION_ID),
                fromDate = getStringExtra(EXTRA_ACTUAL_FROM_DATE),
                toDate = getStringExtra(EXTRA_ACTUAL_TO_DATE),
                locationId = getStringExtra(EXTRA_LOCATION_ID),
                rateId = getStringExtra(EXTRA_RATE_ID),
                showAmountOnSuccess = getBooleanExtra(EXTRA_SHOW_AMOUNT_ON_SUCCESS, true),
            )
        }
    }

    /**
     * Assigned in onCreate before any view is touched; every later access relies on that.
     */
    private lateinit var binding: ScanTicketBinding2
    /**
     * Set only by setupScannerView during onCreate. onPause, onResume, showKeyboard and
     * hideKeyboard all call it, so none of them may run before onCreate has finished that step.
     */
    private lateinit var barCodeScanner: BarCodeScanner

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. This launcher is used for the first request: a grant starts
     * the scanner, and a refusal shows the no-permission panel.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) showScannerView() else showNoPermissionView()
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun setupViews() {
        initPresenter(
            this,
            PromoCodeScannerActivity::class.java.simpleName,
            RedeemPromoCodePresenter::class.java.simpleName,
        )
    }

    override fun showKeyboard() {
        // Reached when the text field gains focus, so scanning is paused while the user types.
        // hideKeyboard undoes this.
        barCodeScanner.pause()
    }

    override fun clearInput() {
        // Hides contentLayout; hideSubmitButton makes it visible again.
        binding.contentLayout.visibility = View.GONE
    }

    override fun showCodeHint(message: String) {
        // Closing the dialog is reported back through onDismissRequested.
        showMessageDialog(message) {
            presenter.onDismissRequested()
        }
    }

    override fun showSubmitButton() {
        // The caller receives RESULT_CANCELED here and RESULT_OK from showTerms, so it can tell
        // the two outcomes apart by result code.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun hideSubmitButton() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanTicketBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // The no-permission panel's button goes through checkCameraPermissionRationale, whose
        // launcher opens app settings on refusal instead of showing the panel again.
        binding.background.setOnRequestPermissionButtonClickListener { checkCameraPermissionRationale() }
        binding.background.setNoPermissionText(R.string.promo_code_no_camera_permission_msg)

        // Focus changes drive the scanner: gaining focus pauses it, and losing focus resumes it if
        // permission is held.
        binding.etPromoCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            } else {
                hideKeyboard()
            }
        }

        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The add button is only visible while the field holds at least one character, so
                // a button press never submits an empty string.
                if (s.isNullOrEmpty()) binding.btnAddPromoCode.makeInvisible() else binding.btnAddPromoCode.makeVisible()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // onTextChanged only fires on edits, so the button's starting state has to be set
        // explicitly.
        binding.btnAddPromoCode.makeInvisible()
        binding.btnAddPromoCode.setOnButtonClickListener {
            // The text is submitted exactly as typed, without trimming.
            presenter.submitCode(binding.etPromoCode.text.toString())
        }
        binding.background.setOnRequestPermissionButtonClickListener { checkCameraPermissionRationale() }
        // The scanner must exist before checkCameraPermission, because a granted permission leads
        // straight to showScannerView and barCodeScanner.start().
        setupScannerView()
        checkCameraPermission()
    }

    override fun onPause() {
        // The scanner is stopped whenever the activity leaves the foreground.
        barCodeScanner.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts scanning when the activity returns, including after the user grants the
        // permission in app settings.
        if (hasCameraPermission()) {
            showScannerView()
        }
    }

    override fun showErrorCode(code: Int) {
        showMessageResDialog(code) {
            presenter.onDismissRequested()
        }
    }

    override fun showTerms() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the presenter from the app component. The reservation model comes from this
     * activity's intent, and accountView serves both as the authenticator's account argument and
     * as accountManager.
     */
    override fun createPresenter(): PromoCodeScannerPresenter = Indigo.appComponent.run {
        RedeemPromoCodePresenter(
            view = this@PromoCodeScannerActivity,
            model = PromoCodeUseCase(
                reservationApi = reservationsApi,
                reservation = buildModelFromIntent(intent),
                tokenAuthenticator = TokenAuthenticator(
                    accountView,
                    BackendUrl.of("https://token.example/"),
                    this@PromoCodeScannerActivity,
                    preferenceStorage,
                ),
                accountManager = accountView,
            ),
        )
    }

    /**
     * The flash button starts disabled and shows the disabled icon. updateToolbarScannerButton
     * enables it once the scanner has started.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        setCloseButtonVisibility(true)
        setEndButtonVisibility(true)
        setEndButtonIcon(R.drawable.digito_flash_disabled_white)
        disableEndButton()
        setOnCloseButtonClickListener {
            (presenter as PromoCodeScannerPresenter).onCloseRequested()
        }
    }

    /**
     * When the scanner is running, the icon reflects the flash state and a click toggles the
     * flash, then calls this method again to refresh the icon. runCatching swallows any exception
     * from toggleFlash, which leaves the icon unchanged. When the scanner is not running, only the
     * icon is switched back to the disabled one.
     */
    private fun updateToolbarScannerButton() {
        if (barCodeScanner.isStarted()) {
            binding.toolbar.apply {
                setEndButtonVisibility(true)
                setEndButtonIcon(getScannerIcon())
                enableEndButton()
                setOnEndButtonClickListener {
                    runCatching {
                        barCodeScanner.toggleFlash()
                        updateToolbarScannerButton()
                    }
                }
            }
        } else {
            binding.toolbar.apply {
                setEndButtonVisibility(true)
                setEndButtonIcon(R.drawable.digito_flash_disabled_white)
            }
        }
    }

    private fun setupScannerView() {
        val scannerConfig = createScannerConfig()
        // Tapping the camera preview drops focus from the text field, which hides the keyboard and
        // resumes scanning through the focus listener.
        val barcodeView = createBarcodeView(scannerConfig).apply {
            setOnClickListener {
                clearPromoFocus()
            }
        }
        binding.frame.addView(barcodeView)
        // Each decoded code is delivered to onScannerResult.
        barCodeScanner = ScannerPresenter(barcodeView, scannerConfig, ::onScannerResult)
    }

    private fun createBarcodeView(
        scannerView: ScannerView,
    ): ZXingScannerView = object : ZXingScannerView(this) {
        // Uses the given ViewfinderView as the overlay, so the same object serves as this view's
        // finder and as ScannerPresenter's config.
        override fun createViewFinderView(context: Context) = scannerView
    }.also {
        // Decoding is limited to the formats listed here.
        it.setFormats(
            listOf(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_128,
                BarcodeFormat.PDF_417,
            ),
        )
    }

    private fun createScannerConfig() = ViewfinderView(this)

    private fun checkCameraPermission() {
        when {
            // With permission already held, the scanner starts at once; in every other case the
            // system permission request is launched.
            hasCameraPermission() -> showScannerView()
            shouldShowCameraRationale() -> requestCameraPermission()
            else -> requestCameraPermission()
        }
    }

    private fun showNoPermissionView() {
        // background is the no-permission panel, so showing it and stopping the scanner go
        // together.
        binding.background.visibility = View.VISIBLE
        barCodeScanner.stop()
        updateToolbarScannerButton()
    }

    private fun showScannerView() {
        binding.background.visibility = View.GONE
        barCodeScanner.start()
        updateToolbarScannerButton()
    }

    private fun checkCameraPermissionRationale() {
        // Same checks as checkCameraPermission, but the request goes through
        // rationalePermissionLauncher, so a refusal leads to settings.
        when {
            hasCameraPermission() -> showScannerView()
            shouldShowCameraRationale() -> requestCameraPermissionWithRationale()
            else -> requestCameraPermissionWithRationale()
        }
    }

    // Launcher for rationale handling
    private val rationalePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            showScannerView()
        } else {
            // After repeated refusals the system can deny the request without showing a dialog, so
            // the app details screen is the remaining place to grant the permission.
            openAppSettings()
        }
    }

    private fun requestCameraPermissionWithRationale() {
        rationalePermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package" URI built from this app's package name opens the details page for this
            // app.
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    private fun getScannerIcon() =
        if (barCodeScanner.isFlashOn()) {
            R.drawable.digito_flash_on_white
        } else {
            R.drawable.digito_flash_off_white
        }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowCameraRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
    }

    /**
     * Scanned text takes the same submitCode path as typed text.
     */
    private fun onScannerResult(
        scannedCode: String,
    ) {
        (presenter as PromoCodeScannerPresenter).submitCode(scannedCode)
    }

    private fun clearPromoFocus() {
        // Acts only when the field has focus. Requesting focus on the frame keeps focus from
        // moving back into the field after clearFocus.
        if (binding.etPromoCode.hasFocus()) {
            binding.etPromoCode.hideKeyboard(this)
            binding.etPromoCode.clearFocus()
            binding.frame.requestFocus()
        }
    }

    override fun hideKeyboard() {
        // Resuming is skipped without permission, so the scanner stays stopped while the
        // no-permission panel is shown.
        if (hasCameraPermission()) {
            barCodeScanner.resume()
        }
    }

    override fun showInvalidCode(promoCode: String?) {
        // Opens RedeemPromoCodeSuccessActivity with the code, which may be null. This activity is
        // not finished, so it remains beneath the new one.
        startActivity(
            RedeemPromoCodeSuccessActivity.createIntent(
                context = this,
                promoCode = promoCode,
            ),
        )
    }
}
