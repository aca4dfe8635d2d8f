/*
 * Hosts the parking-duration screen as a passive view. createPresenter builds
 * DurationWheelPresenter2 around DurationWheelModel2, and both get the app component's reservation
 * manager. onCreate forwards toolbar back, mode taps, wheel and end-time picker changes and the
 * two footer buttons to presenter methods. The presenter answers through the view overrides, which
 * only toggle visibility, fill texts, set the activity result or finish. Setting a result and
 * closing are separate calls: a setResult takes effect only when closeScreen or showDefault later
 * finishes the activity.
 */
package com.evdatec.ui.reservation.duration.wheel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.binding.DurationRadioBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.durationpicker.DurationPicker
import com.evdatec.designsystem.view.durationpicker.DurationWheelPicker
import com.evdatec.domain.model.parking.ParkingSelectionMode
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.TimeIncrementDataModel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.reservation.productchooser.ProductChooserActivity
import com.evdatec.ui.widget.VerticalRadioGroup
import org.threeten.bp.ZonedDateTime

/**
 * Screen for choosing how long to park: a wheel of time increments (by duration) or an end time
 * (park until). The choice goes to DurationWheelPresenter2, which drives this view through
 * DurationWheelScreenView; MyPurchaseActivity opens it for a result.
 */
class DurationWheelActivity : BrightnessBaseActivity<DurationWheelPresenter>(), DurationWheelScreenView {

    companion object {

        /**
         * Passed to initPresenter together with the presenter's own tag.
         */
        private val TAG = DurationWheelActivity::class.java.simpleName

        /**
         * Carries no extras, so the presenter works only from its injected dependencies.
         */
        fun createIntent(context: Context): Intent = Intent(context, DurationWheelActivity::class.java)

        /**
         * The same screen, opened to change the duration of the reservation being bought.
         */
        fun createEditIntent(context: Context): Intent = createIntent(context)
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because the binding is only touched from lifecycle and view callbacks here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DurationRadioBinding.inflate(layoutInflater) }

    /**
     * Several products for the chosen time are picked on the product chooser; its RESULT_OK
     * confirms the choice here.
     */
    private val productChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Any other result, such as leaving the chooser with back, leaves this screen
            // unchanged.
            presenter.onConfirmed()
        }
    }

    override fun createPresenter(): DurationWheelPresenter {
        val appComponent = Indigo.getAppComponent()
        // The reservation manager goes to both the model and the presenter, so both see the same
        // reservation state.
        return DurationWheelPresenter2(
            this,
            DurationWheelModel2(
                appComponent.reservationsApi(),
                appComponent.reservationManager(),
                appComponent.accountView(),
                appComponent.analytics()
            ),
            appComponent.reservationManager(),
            appComponent.gson(),
            appComponent.appConfigManager.config
        )
    }

    override fun setupViews() {
        initPresenter(this, TAG, DurationWheelPresenter.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be attached before the listeners below are wired, since they read its
        // child views.
        setContentView(binding.root)
        with(binding) {
            toolbar.setBackButtonVisibility(true)
            toolbar.setOnBackButtonClickListener { presenter.onBackRequested() }
            toolbar.setToolbarTitle(getString(R.string.your_park_ticket))
            // The group's item listener and each button's own listener both report a mode; any
            // clicked view other than the first button counts as PARK_UNTIL.
            radioGroup.setOnClickListener(object : VerticalRadioGroup.ItemClickListener {
                override fun onClick(view: View) = presenter.onParkingModeSelected(
                    if (view.id == firstRadioButton.id) ParkingSelectionMode.BY_DURATION
                    else ParkingSelectionMode.PARK_UNTIL
                )
            })
            firstRadioButton.setOnClickListener { presenter.onParkingModeSelected(ParkingSelectionMode.BY_DURATION) }
            secondRadioButton.setOnClickListener { presenter.onParkingModeSelected(ParkingSelectionMode.PARK_UNTIL) }
            wheelPicker.setPickerListener(object : DurationWheelPicker.SelectionListener {
                // The picker's model is converted into the API response type with the same
                // duration and display text.
                override fun onIncrementSelected(increment: TimeIncrementDataModel) =
                    presenter.onTimeIncrementSelected(TimeIncrementResponse(increment.duration, increment.display))
            })
            durationPicker.setPickerListener(object : DurationPicker.PickerListener {
                // Every change reports the picker's current end time, not a delta.
                override fun onPickerChanged() = presenter.onToTimeSelected(durationPicker.getToTime())
            })
            includedBinding.primaryButton.setOnButtonClickListener { presenter.onContinueClicked() }
            includedBinding.cancelButton.setOnButtonClickListener { presenter.onSecondaryAction() }
        }
    }

    /**
     * super is not called, so the presenter decides whether and when the screen closes.
     */
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    override fun hideConfirmDialog() {
        // INVISIBLE keeps the layout space, so the content above does not jump.
        binding.includedBinding.bottomLayout.visibility = View.INVISIBLE
    }

    override fun showConfirmDialog() {
        // Only records RESULT_CANCELED for when the activity finishes; nothing is shown and the
        // screen stays open.
        setResult(RESULT_CANCELED)
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showDefault() {
        finish()
    }

    override fun showNextButton() {
        // Like setResultOk, this records RESULT_OK without closing.
        setResult(RESULT_OK)
    }

    override fun hideWheelPicker() {
        binding.frameLayout.makeGone()
    }

    override fun showWheelPicker() {
        binding.frameLayout.makeVisible()
    }

    override fun setButtonState(buttonState: ButtonState) {
        binding.includedBinding.primaryButton.setButtonState(buttonState)
    }

    override fun setParkingMode(parkingSelectionMode: ParkingSelectionMode) {
        // Any mode other than BY_DURATION checks the second button.
        binding.radioGroup.checkById(
            if (parkingSelectionMode == ParkingSelectionMode.BY_DURATION) R.id.first_radio_button
            else R.id.second_radio_button
        )
    }

    /**
     * The number is a string resource: the hint shown under the wheel.
     */
    override fun setWheelPosition(position: Int) {
        showHint(getString(position))
    }

    override fun showDateRange(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime
    ) {
        // The picker receives the current selection and its allowed bounds in one call.
        binding.durationPicker.updateSelectionFromTimes(startDate, endDate, minDate, maxDate)
    }

    /**
     * The number is a string resource: the message shown as the price area's title.
     */
    override fun showDurationCount(count: Int) {
        binding.includedBinding.titleText.visibility = View.VISIBLE
        // The Int overload of setText resolves a string resource id.
        binding.includedBinding.titleText.setText(count)
    }

    /**
     * All four values are passed to the end time picker unchanged.
     */
    override fun showDurationLabel(label: String, duration: Long, hours: Int, minutes: Int) {
        binding.durationPicker.configure(label, duration, hours, minutes)
    }

    override fun showDurationList() {
        binding.wheelPicker.makeGone()
        binding.durationPicker.makeVisible()
        // Reports the picker's current end time at once, so the presenter has a value before the
        // user moves the picker.
        presenter.onToTimeSelected(binding.durationPicker.getToTime())
    }

    override fun showIncrementPicker() {
        binding.durationPicker.makeGone()
        binding.wheelPicker.makeVisible()
    }

    override fun showIncrements(increments: ArrayList<TimeIncrementResponse>, timeIncrementResponse: TimeIncrementResponse) {
        // Each increment is converted to the wheel's model, and the second value is the one the
        // wheel shows as selected.
        binding.wheelPicker.setIncrements(
            ArrayList(increments.map { TimeIncrementDataModel(it.duration, it.display) }),
            TimeIncrementDataModel(timeIncrementResponse.duration, timeIncrementResponse.display)
        )
    }

    override fun showRetry() {
        // Only re-enables the wheel; no request is made from here.
        binding.wheelPicker.isEnabled = true
    }

    override fun showStartPicker() {
        binding.includedBinding.bottomLayout.visibility = View.VISIBLE
    }

    override fun showEndPicker() {
        // Hides the footer while keeping its space; showLocation makes it visible again.
        binding.includedBinding.footerLayout.visibility = View.INVISIBLE
    }

    override fun showHint(hint: String) {
        // The hint view is made visible before its text is set; showTimeWheel hides it again.
        binding.firstTextView.makeVisible()
        binding.firstTextView.text = hint
    }

    override fun showTimeWheel() {
        binding.firstTextView.makeGone()
    }

    override fun showLocation(location: String) {
        binding.includedBinding.subtitleText.text = location
        binding.includedBinding.footerLayout.visibility = View.VISIBLE
    }

    override fun showSubtitle(subtitle: String) {
        // The subtitle is written into the price text view.
        binding.includedBinding.priceText.text = subtitle
    }

    override fun showNextStep() {
        // Offers the park-until option again; showPreviousStep hides it.
        binding.secondRadioButton.makeVisible()
    }

    /**
     * Park-until is off: only the duration wheel is offered.
     */
    override fun showPreviousStep() {
        binding.secondRadioButton.makeGone()
        binding.secondTextView.makeGone()
    }

    override fun showReservationType(reservationType: ReservationType, title: String?) {
        // The chooser's outcome comes back through productChooserLauncher.
        productChooserLauncher.launch(
            ProductChooserActivity.createIntentWithDetails(this, reservationType, title)
        )
    }

    /**
     * OK and any other dismissal both acknowledge the warning.
     */
    override fun showWarning(warning: String) {
        // The warning text is inserted into the formatted message, and the dismiss listener runs
        // after the OK button too, so the presenter is told exactly once per dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.reservation_error_duration_warning_title)
            .setMessage(getString(R.string.reservation_error_duration_warning_message, warning))
            .setPositiveButton(R.string.ok_button) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { presenter.onDialogAcknowledged() }
            .show()
    }
}
