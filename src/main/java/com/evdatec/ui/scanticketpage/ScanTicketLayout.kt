/*
 * Runs the ticket-scanning screen: a camera barcode scanner and a manual ticket-number field both
 * send ticket codes to a ScanTicketCallbacks presenter, and the presenter replies through the
 * TicketlessView methods. The presenter is built when the layout is constructed. On attach, the
 * layout reads its ScanTicketScreen key from Flow, wires its listeners, and uses the screen's
 * permission flags to show either the scanner or the no-permission view. Focusing the manual field
 * pauses the scanner and disables the torch, and losing focus resumes both. Each error dialog
 * stops the scanner and its dismissal restarts it one second later, while detaching dismisses the
 * dialog without that restart and stops the scanner.
 */
package com.evdatec.ui.scanticketpage

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scanner.ScannerPresenter
import com.google.zxing.BarcodeFormat
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.getDimensionFromRes
import com.evdatec.core.extensions.hideKeyboard
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.dialog.TitledDialog
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.scanticketpage.scanner.ViewfinderView
import com.evdatec.ui.scanticketpage.ticketless.TicketlessSuccessActivity
import com.evdatec.ui.ticket.TicketActivity
import app.binding.ScanTicketBinding
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView
import flow.Flow
import scanning.BarCodeScanner

internal class ScanTicketLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    TicketlessView {

    /**
     * Nullable binding; every method that uses it either returns early or uses safe calls when it
     * is null.
     */
    private var binding: ScanTicketBinding? = null
    /**
     * Read from the Flow key on each attach; holds the camera-permission flags and any pending
     * ticketless deep link.
     */
    private var screen: ScanTicketScreen? = null
    /**
     * Stays null until setupScannerView runs, which happens only once camera permission is
     * granted, so until then every scanner call here is a no-op through safe calls.
     */
    private var scannerController: BarCodeScanner? = null
    /**
     * Assigned in init, so it is always set before any attach callback uses it.
     */
    private lateinit var presenter: ScanTicketCallbacks
    /**
     * At most one dialog is tracked; showErrorDialog replaces it and onDetachedFromWindow
     * dismisses it.
     */
    private var dialog: TitledDialog? = null

    init {
        // attachToParent is true, so the inflated views become children of this ConstraintLayout.
        binding = ScanTicketBinding.inflate(LayoutInflater.from(context), this, true)
        initPresenter()
    }

    private fun initPresenter() {
        val component = Indigo.getAppComponent()
        val model = ScanTicketPresenter(
            component.ticketManager(),
            component.myPurchaseView(),
            component.analytics(),
            component.configManager(),
            component.accountView(),
            component.reservationsApi(),
            component.featureFlagController
        )
        // The presenter registers itself as the model's listener in its own init, so model results
        // reach this view through it.
        presenter = ScanTicketPresenterImpl(this, model)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the key is not a ScanTicketScreen, screen stays null and both the permission check
        // and the deep-link handling do nothing.
        screen = Flow.getKey(this) as ScanTicketScreen?

        bindClickListeners()
        setupTicketInput()
        // On the first attach no scanner exists yet, so this shows the disabled flash icon.
        updateTorchIcon()
        setupTextWatcher()
        checkCameraPermission()
        // Runs after the permission check, so pauseScanner can stop a scanner that was started
        // just before.
        consumeTicketlessDeepLink()
        presenter.checkPendingTicketless()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dismiss listener is cleared first so that dismissing here does not schedule a
        // scanner restart after detach.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        scannerController?.stop()
    }

    override fun onSubmitted() {
        scannerController?.start()
    }

    override fun setLoginButtonState(buttonState: ButtonState) {
        binding?.addTicketBtn?.setButtonState(buttonState)
    }

    override fun showEntrySuccess() {
        context.startActivity(
            TicketlessSuccessActivity.createIntent(
                context,
                extraStatus = "entry"
            )
        )
    }

    override fun showGenericError() {
        showErrorDialog(context.getString(R.string.scan_ticket_error_generic))
    }

    private fun checkCameraPermission() {
        val screen = screen ?: return
        // Granted shows the scanner; already requested but not granted shows the no-permission
        // view; otherwise asks once and sets the requested flag, so a later check shows the
        // no-permission view instead of asking again.
        when {
            screen.hasCameraPermission -> onCameraPermissionGranted()
            screen.isCameraPermissionRequested -> onCameraPermissionDenied()
            else -> {
                screen.requestCameraPermission()
                screen.isCameraPermissionRequested = true
            }
        }
    }

    private fun onCameraPermissionGranted() {
        // The scanner view must exist before onSubmitted can start it.
        showScanner()
        onSubmitted()
    }

    private fun onCameraPermissionDenied() {
        showNoPermissionView()
    }

    private fun showNoPermissionView() {
        val binding = binding ?: return
        binding.scannerContainer.makeGone()
        binding.noPermissionBackground.makeVisible()
    }

    private fun bindClickListeners() {
        val binding = binding ?: return
        with(binding) {
            noPermissionBackground.setOnRequestPermissionButtonClickListener {
                screen?.requestCameraPermissionByUser()
            }
            // closeImage serves as the torch button.
            closeImage.setOnClickListener { onTorchClicked(it) }
            noPermissionBackground.setOnClickListener { onBackgroundClicked(it) }
            clearIv.setOnClickListener { onClearClicked(it) }
            // The keyboard is hidden before the typed number is sent to the presenter.
            addTicketBtn.setOnButtonClickListener {
                ticketNumberEt.hideKeyboard(context)
                presenter.onManualEntry(ticketNumberEt.text.toString())
            }
            ticketNumberEt.setOnEditorActionListener { v, actionId, _ -> onEditorActionSubmit(v, actionId) }
        }
    }

    private fun onTorchClicked(view: View) {
        try {
            // Flash can only be toggled while the scanner is started; a RuntimeException from the
            // toggle is ignored and the icon stays as it was.
            if (scannerController?.isStarted() == true) {
                scannerController?.toggleFlash()
                updateTorchIcon()
            }
        } catch (_: RuntimeException) {
        }
    }

    private fun onBackgroundClicked(view: View) {
        dismissTicketInputFocus()
    }

    private fun onClearClicked(view: View) {
        clearTicketNumber()
    }

    private fun onEditorActionSubmit(view: TextView, actionId: Int): Boolean {
        // Only the Done action submits; returning false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onManualEntry(view.text.toString())
            return true
        }
        return false
    }

    private fun setupTicketInput() {
        val binding = binding ?: return
        val inputField = binding.ticketNumberEt ?: return
        // The presenter calls this block once, right away, with TYPE_CLASS_TEXT for alphanumeric
        // tickets or TYPE_CLASS_NUMBER otherwise.
        presenter.setInputTypeListener { resultType ->
            inputField.inputType = resultType
        }
        inputField.setOnFocusChangeListener { v, hasFocus ->
            onTicketInputFocusChanged(v, hasFocus)
        }
    }

    private fun onTicketInputFocusChanged(view: View, hasFocus: Boolean) {
        // The presenter's onScanStop sets waitingForResult, which makes a later ticket result
        // re-enable the add button instead of hiding the scan overlay.
        if (hasFocus) {
            presenter.onScanStop()
            onManualEntryFocused()
            disableTorchButton()
        } else {
            presenter.stopWaitingForResult()
            onManualEntryUnfocused()
            enableTorchButton()
        }
    }

    private fun onManualEntryFocused() {
        val binding = binding ?: return
        binding.clearIv.makeVisible()
        binding.addTicketBtn.makeVisible()
        setManualEntryBottomMargin(R.dimen.htmlRegular12)
        binding.inputLayout.hint = context.getString(R.string.scan_ticket_ticket_number_input_hint)
        scannerController?.pause()
        // While the field has focus, the overlay on the no-permission background is hidden, and it
        // is shown again on unfocus.
        if (binding.noPermissionBackground.isVisible()) {
            binding.noPermissionBackground.setShowOverlay(false)
        }
    }

    private fun onManualEntryUnfocused() {
        val binding = binding ?: return
        // Clearing the text also disables the add button through the text watcher.
        clearTicketNumber()
        binding.clearIv.makeGone()
        binding.addTicketBtn.makeGone()
        setManualEntryBottomMargin(R.dimen.htmlRegular8)
        binding.inputLayout.hint = context.getString(R.string.scan_ticket_ticket_hint)
        scannerController?.resume()
        if (binding.noPermissionBackground.isVisible()) {
            binding.noPermissionBackground.setShowOverlay(true)
        }
    }

    private fun setManualEntryBottomMargin(resId: Int) {
        // The existing MarginLayoutParams object is changed in place, and the dimension value is
        // truncated by toInt.
        val layoutParams = binding?.inputLayout?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = context.getDimensionFromRes(resId).toInt()
    }

    private fun showScanner() {
        val binding = binding ?: return
        binding.scannerContainer.makeVisible()
        binding.noPermissionBackground.makeGone()
        setupScannerView()
        presenter.onScanStart()
    }

    private fun setupScannerView() {
        // The same ViewfinderView instance is both the scanner's viewfinder and the one handed to
        // ScannerPresenter.
        val scannerConfig = ViewfinderView(context)
        val scannerView = object : ZXingScannerView(context) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return scannerConfig
            }
        }
        // Only these five barcode formats are decoded.
        scannerView.setFormats(
            listOf(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_128
            )
        )
        scannerView.setOnClickListener { onScannerViewClicked(it) }
        // Old views are removed first, so setting up again replaces the scanner view instead of
        // stacking a second one.
        binding?.scannerContainer?.removeAllViews()
        binding?.scannerContainer?.addView(scannerView)
        // Decoded strings reach onScannerResult and from there the presenter's onCodeScanned.
        scannerController = ScannerPresenter(scannerView, scannerConfig, ::onScannerResult)
    }

    private fun pauseScanner() {
        // This stops the scanner rather than pausing it; restartScanner later sees isStarted false
        // and starts it again.
        scannerController?.stop()
    }

    private fun onScannerResult(value: String) {
        presenter.onCodeScanned(value)
    }

    private fun onScannerViewClicked(view: View) {
        dismissTicketInputFocus()
    }

    private fun setupTextWatcher() {
        val binding = binding ?: return
        binding.ticketNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The add button is enabled only while the field is non-empty; for example, typing
                // "1" enables it and clearing the field disables it.
                binding.addTicketBtn.setButtonState(
                    ButtonState.ButtonStateBuilder()
                        .setEnabled(!s.isNullOrEmpty())
                        .build()
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun clearTicketNumber() {
        binding?.ticketNumberEt?.setText("")
    }

    private fun updateTorchIcon() {
        val binding = binding ?: return
        // The icon has three states: flash on or flash off while the scanner is started, and
        // disabled otherwise.
        if (scannerController?.isStarted() == true) {
            binding.closeImage.setImageResource(
                if (scannerController?.isFlashOn() == true) {
                    R.drawable.ic_flash_on
                } else {
                    R.drawable.ic_flash_off
                }
            )
        } else {
            binding.closeImage.setImageResource(R.drawable.ic_flash_disabled)
        }
    }

    private fun disableTorchButton() {
        val imageView = binding?.closeImage ?: return
        imageView.isEnabled = false
        imageView.setImageResource(R.drawable.ic_flash_disabled)
    }

    private fun enableTorchButton() {
        binding?.closeImage?.isEnabled = true
        updateTorchIcon()
    }

    private fun dismissTicketInputFocus() {
        val binding = binding ?: return
        // This acts only when the field has focus. The keyboard is hidden first and focus moves
        // 100 ms later on the main looper, and that loss of focus runs the unfocus path, which
        // resumes the scanner.
        if (binding.ticketNumberEt.hasFocus()) {
            binding.ticketNumberEt.hideKeyboard(context)
            Handler(Looper.getMainLooper()).postDelayed({
                moveFocusFromTicketInput(binding)
            }, 100)
        }
    }

    private fun moveFocusFromTicketInput(binding: ScanTicketBinding) {
        binding.ticketNumberEt.clearFocus()
        binding.contentLayout.requestFocus()
    }

    private fun showErrorDialog(message: String) {
        // The scanner is stopped while the dialog is up, and any previous dialog is dismissed with
        // its listener cleared, so replacing a dialog schedules only one restart.
        pauseScanner()
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = TitledDialog(context, message)
        dialog?.setOnDismissListener(::onErrorDialogDismissed)
        dialog?.show()
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface) {
        scheduleScannerRestart()
    }

    private fun scheduleScannerRestart() {
        // The restart runs one second after the dialog is dismissed.
        Handler(Looper.getMainLooper()).postDelayed({
            restartScanner()
        }, 1000)
    }

    private fun restartScanner() {
        // Hides the overlay that onCodeScanned showed.
        binding?.overlayFrame?.makeGone()
        // A stopped scanner is started again through onSubmitted; a running scanner is resumed;
        // with no scanner, resume is a no-op through the safe call.
        if (scannerController?.isStarted() == false) {
            onSubmitted()
        } else {
            scannerController?.resume()
        }
    }

    private fun consumeTicketlessDeepLink() {
        // A deep link is handled exactly like a scanned code and then cleared on the screen, so
        // the next attach does not submit it again.
        screen?.let { screen ->
            val ticketlessDeepLink = screen.ticketlessDeepLink
            if (ticketlessDeepLink != null) {
                pauseScanner()
                presenter.onCodeScanned(ticketlessDeepLink)
                this.screen?.ticketlessDeepLink = null
            }
        }
    }

    //region TicketlessView
    override fun showLoading() {
        // The loading text is shown through showErrorDialog, so it also stops the scanner, and
        // dismissing it schedules a restart.
        showErrorDialog(context.getString(R.string.scan_ticket_loading))
    }

    override fun hideScanOverlay() {
        binding?.overlayFrame?.makeGone()
    }

    override fun showScanOverlay() {
        binding?.overlayFrame?.makeVisible()
    }

    override fun showExitButton() {
        context.startActivity(
            LoginActivity.createIntent(context, false, false, false, true, false)
        )
    }

    override fun showExitSuccess() {
        context.startActivity(
            TicketlessSuccessActivity.createIntent(
                context,
                extraStatus = "exit"
            )
        )
    }

    /**
     * Launches TicketActivity for the ticket number the presenter passes in.
     */
    override fun openTicket(ticketNumber: String) {
        context.startActivity(TicketActivity.createIntent(context, ticketNumber))
    }

    override fun showMessage(message: String) {
        showErrorDialog(message)
    }

    override fun showUnrecognizedError() {
        showErrorDialog(context.getString(R.string.scan_ticket_error_unrecognized))
    }

    //endregion
}
