/*
 * Android screen where the user picks a parking start and end time, acting as the
 * DurationScreenView that a ReservationDurationPresenter drives. The activity builds the presenter
 * and its DurationModelImpl from the app component, wires the picker, buttons and toolbar to
 * presenter calls in onCreate, and only then calls onViewReady. The primary button works in two
 * modes: showStartPicker makes it send the picker times to onContinueWithTimes, and showEndPicker
 * sends them to onDurationSelected. Product selection runs in ProductChooserActivity through an
 * activity-result launcher, and a RESULT_OK reply is passed on as onReservationConfirmed.
 */
package com.evdatec.ui.reservation.duration

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.binding.DurationPickerBinding2
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.toggleVisibility
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.durationpicker.DurationPicker
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.reservation.productchooser.ProductChooserActivity
import org.threeten.bp.ZonedDateTime

class DurationPickerActivity : BrightnessBaseActivity<DurationPickerPresenter>(), DurationScreenView {

    companion object {

        private val TAG = DurationPickerActivity::class.java.simpleName

        /**
         * Plain intent with no extras.
         */
        fun create(context: Context): Intent {
            return Intent(context, DurationPickerActivity::class.java)
        }

    }

    /**
     * The presenter gets this activity as its view and a freshly built model, plus the reservation
     * manager and Gson from the app component.
     */
    override fun createPresenter(): DurationPickerPresenter {
        return ReservationDurationPresenter(
            this, createModel(), Indigo.getAppComponent().getReservationManager(),
            Indigo.getAppComponent().getGson()
        )
    }

    /**
     * Inflated on first access without synchronization, so it must only be read from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DurationPickerBinding2.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires; a cancelled chooser result is
     * ignored.
     */
    private val productChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            presenter.onReservationConfirmed()
        }
    }


    private fun setupButtons() {
        with(binding) {

            // The primary button starts in start-time mode until showEndPicker rebinds it.
            showStartPicker()

            includedBinding.cancelButton.setOnButtonClickListener {
                presenter.onBackClicked()
            }

            // The image button toggles the late-pay tooltip, and a tap on the content layout in
            // setupTooltipToggle hides it again.
            imageButton.setOnClickListener {
                durationLatepayTooltip.toggleVisibility()
            }
        }
    }

    private fun setupPicker() {
        binding.durationPicker.setPickerListener(object : DurationPicker.PickerListener {

            // Every change in the picker sends both current times to the presenter.
            override fun onPickerChanged() {
                presenter.onTimesSelected(
                    binding.durationPicker.getFromTime(),
                    binding.durationPicker.getToTime()
                )
            }

        })
    }

    private fun setupTooltipToggle() {
        with(binding) {
            contentLayout.setOnClickListener { durationLatepayTooltip.makeGone() }
        }
    }

    private fun createModel(): DurationBasePresenter {
        val appComponent = Indigo.getAppComponent()

        return DurationModelImpl(
            appComponent.getReservationsApi(),
            appComponent.getReservationManager(),
            appComponent.getAccountView(),
            appComponent.getAnalytics()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()
        setupPicker()
        setupButtons()
        setupTooltipToggle()
        // Called last, so anything the presenter shows or rebinds from here lands on views whose
        // listeners are already set.
        presenter.onViewReady()
    }

    override fun setupViews() {
        initPresenter(this, TAG, DurationPickerPresenter.getTag())
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { presenter.onBackClicked() }
            setToolbarTitle(getString(R.string.your_park_ticket))
        }
    }

    /**
     * Sends the picker's current times exactly as a picker change would, so the presenter works
     * from the present selection.
     */
    override fun showDurationList() {
        binding.let {
            presenter.onTimesSelected(
                it.durationPicker.getFromTime(),
                it.durationPicker.getToTime()
            )
        }
    }

    override fun showParkingInfo() {
        binding.durationLatepayInfoContainer.makeVisible()
    }

    /**
     * Writes the price into subtitleText and shows footerLayout, which hideDurationPicker makes
     * invisible again.
     */
    override fun showLocation(price: String) {
        binding.includedBinding.let {
            it.subtitleText.text = price
            it.footerLayout.visibility = View.VISIBLE
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    /**
     * Dismissing the error dialog in any way finishes the screen.
     */
    override fun showNoDuration() {
        showMessageResDialog(
            R.string.reservation_error_unknown,
            DialogInterface.OnDismissListener { finish() })
    }

    override fun showHeader(errorMessage: String) {
        binding.includedBinding.let {
            it.titleText.visibility = View.VISIBLE
            it.titleText.text = errorMessage
        }
    }

    override fun showSubtitle(subtitle: String?) {
        binding.includedBinding.priceText.text = subtitle
    }

    override fun showTimeSlots() {
        binding.includedBinding.bottomLayout.visibility = View.VISIBLE
    }

    override fun hideConfirmDialog() {
        // INVISIBLE keeps the bottom layout's space, so hiding it here does not shift the views
        // around it, unlike GONE.
        binding.includedBinding.bottomLayout.visibility = View.INVISIBLE
    }

    override fun setResultCanceled() {
        setResult(RESULT_CANCELED)
    }

    override fun setButtonState(buttonState: ButtonState) {
        binding.includedBinding.primaryButton.setButtonState(buttonState)
    }

    /**
     * Only configures the picker with the time zone, offset and both step sizes; no label is
     * touched here.
     */
    override fun showDurationLabel(timeZoneId: String, offset: Long, minuteStep: Int, slotStep: Int) {
        binding.durationPicker.configure(timeZoneId, offset, minuteStep, slotStep)
    }

    override fun hideDurationPicker() {
        binding.includedBinding.footerLayout.visibility = View.INVISIBLE
    }

    /**
     * onLatepayRequested runs on every dismissal. Tapping OK reaches it once, because the
     * dismissal that follows the positive button is skipped.
     */
    override fun showNextStep() {
        // Declared inside the method, so each dialog has its own flag and an earlier dialog cannot
        // suppress a later one's callback.
        var latepayRequested = false
        AlertDialog.Builder(this)
            .setTitle(R.string.reservation_latepay_dialog_title)
            .setMessage(R.string.reservation_latepay_dialog_message)
            .setPositiveButton(R.string.ok_button) { _, _ ->
                latepayRequested = true
                presenter.onLatepayRequested()
            }
            .setOnDismissListener {
                if (!latepayRequested) presenter.onLatepayRequested()
            }
            .show()
    }

    /**
     * Same callback pattern as showNextStep. OK and dismissal both lead to onLatepayRequested, once.
     */
    override fun showWarning(parkingUpToTime: String) {
        var latepayRequested = false
        AlertDialog.Builder(this)
            .setTitle(R.string.reservation_error_duration_warning_title)
            .setMessage(getString(R.string.reservation_error_duration_warning_message, parkingUpToTime))
            .setPositiveButton(R.string.ok_button) { _, _ ->
                latepayRequested = true
                presenter.onLatepayRequested()
            }
            .setOnDismissListener {
                if (!latepayRequested) presenter.onLatepayRequested()
            }
            .show()
    }

    /**
     * Only hides the title text, and GONE frees its space; showHeader and showDurationCount make
     * it visible again.
     */
    override fun showDatePicker() {
        binding.includedBinding.titleText.visibility = View.GONE
    }

    override fun showStartPicker() {
        with(binding) {
            includedBinding.primaryButton.setText(R.string.start_time)
            includedBinding.primaryButton.setOnButtonClickListener {
                presenter.onContinueWithTimes(
                    durationPicker.getFromTime(), durationPicker.getToTime()
                )
            }
        }
    }

    /**
     * Replaces the listener set by showStartPicker, so the same button now reports to
     * onDurationSelected.
     */
    override fun showEndPicker() {
        with(binding) {
            includedBinding.primaryButton.setText(R.string.end_time)
            includedBinding.primaryButton.setOnButtonClickListener {
                presenter.onDurationSelected(
                    durationPicker.getFromTime(), durationPicker.getToTime()
                )
            }
        }
    }

    override fun showDurationCount(totalAvailable: Int) {
        binding.includedBinding.let {
            it.titleText.visibility = View.VISIBLE
            it.titleText.setText(totalAvailable)
        }
    }

    override fun showReservationDetails(
        reservationType: ReservationType,
        locationId: String?,
        beginTime: String?,
        endTime: String?
    ) {
        // createIntentWithDetails takes the end time (the rates as JSON) before the location and
        // begin time (the chosen range), unlike this method's parameter order. The result comes
        // back through productChooserLauncher.
        productChooserLauncher.launch(
            ProductChooserActivity.createIntentWithDetails(
                this, reservationType,
                endTime,
                locationId,
                beginTime
            )
        )
    }

    override fun showDateRange(
        selectedFromTime: ZonedDateTime, selectedToTime: ZonedDateTime,
        minFromTime: ZonedDateTime, minToTime: ZonedDateTime
    ) {
        // Passes the selected range and the minimum from and to times to the picker together.
        binding.durationPicker.updateSelectionFromTimes(
            selectedFromTime,
            selectedToTime, minFromTime, minToTime
        )
    }

}
