/*
 * Mediates between the add-vehicle form and its model: it checks the form with a VehicleValidator,
 * submits valid vehicles to the model, and handles country and state picks. Each form change goes
 * through updateVehicleValidity, which turns validity into the button's active flag. A submit
 * disables the buttons and shows a spinner until the model reports back through onVehicleSaved,
 * showErrorMessage or showErrorResId, and each of these restores the default buttons. The model
 * holds the chosen country and state, and licensePlate keeps the last saved id until the discard
 * dialog is confirmed.
 */
package com.evdatec.ui.accountpage.accountaddvehicle

import country.CountryHelper
import app.storage2.ReservationVehicle
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State

class AddVehiclePresenterImpl(
        private val view: AccountAddVehicleView,
        private val model: AddVehicleModel
) : AccountAddVehiclePresenter(view, model), AccountAddVehicleScreen {

    /**
     * Last vehicle id reported through onVehicleSaved; onDiscardConfirmed hands it back to the
     * view. Stays null until the first save.
     */
    private var licensePlate: String? = null
    /**
     * Both flags are read from the model once, when the presenter is built, so the validator keeps
     * those values for its whole life.
     */
    private val validator = VehicleValidator(model.isStateRequired, model.isModelAndMakeEnabled)

    init {
        // Runs the model's own country through setCountry so that the country label matches the
        // model before the first interaction.
        setCountry(model.currentCountry)
    }

    private fun showDefaultButtons() {
        view.setButtonState(ButtonState.ButtonStateBuilder()
                .setEnabled(true)
                .setLoading(false)
                .build())
    }

    override fun openStateSelection() {
        view.openStateList(model.currentCountry);
    }

    override fun onFormChanged(vehicle: ReservationVehicle) {
        updateVehicleValidity(vehicle)
    }

    fun onCancel() {
        view.closeScreen()
    }

    fun updateVehicleValidity(vehicle: ReservationVehicle) {
        val vehicleValid = validator.isValid(vehicle);
        // setLoading only sets the active flag, so a valid vehicle makes the button active and an
        // invalid one makes it inactive; no spinner is involved.
        setLoading(vehicleValid)
    }

    private fun resetForm() {
        // Clears both the model's state and the visible state text so that a state picked for the
        // previous country does not carry over.
        model.clearState()
        view.setStateText("")
    }

    private fun saveVehicle(vehicle: ReservationVehicle) {
        // Buttons are disabled with a spinner while the save runs. Only showDefaultButtons
        // re-enables them, and showErrorMessage, showErrorResId and onVehicleSaved call it.
        view.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(false).setLoading(true).build())

        model.saveVehicle(vehicle)
    }

    private fun setLoading(loading: Boolean) {
        // Only the active flag is set on this builder, unlike showDefaultButtons and saveVehicle,
        // which set enabled and loading.
        view.setButtonState(ButtonState.ButtonStateBuilder().setActive(loading).build())
    }

    private fun showLicensePlate(plate: String?) {
        view.setVehicleAddedResult(plate)
        view.closeScreen()
    }

    private fun setCountry(country: Country) {
        model.setCountry(country)
        view.setCountryTextResId(CountryHelper.CountryFormatter.getStringResId(country))
    }

    private fun setState(state: State) {
        model.setState(state)
        view.setStateTextResId(state.stateNameResId)
    }

    private fun showPlateError() {
        // The loading indicator is hidden only when model and make are disabled; otherwise it is
        // left as it is.
        if (!model.isModelAndMakeEnabled) {
            view.hideLoading()
        }
    }

    private fun showStateError() {
        if (!model.isStateRequired) {
            view.hideStateProgress()
        }
    }

    override fun onVehicleSaved(plate: String?, clearError: Boolean) {
        licensePlate = plate
        showDefaultButtons()
        view.showErrorSnackbar(plate)
        if (clearError) {
            // When clearError is true, the discard dialog follows, and its confirmation returns
            // the licensePlate stored above through onDiscardConfirmed.
            view.showDiscardDialog()
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        view.showError(errorMessage)
        showDefaultButtons()
    }

    override fun showErrorResId(resId: Int) {
        view.showMessageResId(resId)
        showDefaultButtons()
    }

    override fun onResume2() {
        // The parent's resume logic runs first, then the state and plate checks, then the view is
        // told the form changed.
        super.onResume2()
        showStateError()
        showPlateError()
        view.onVehicleFormChanged()
    }

    override fun onSubmitClicked(vehicle: ReservationVehicle) {
        // An invalid vehicle is never saved; instead every field's error is collected and shown in
        // one pass.
        if (validator.isValid(vehicle)) {
            saveVehicle(vehicle)
        } else {
            view.showInputErrors(validator.getValidationErrors(vehicle))
        }
    }

    override fun onBackClicked() {
        onCancel()
    }

    override fun openCountrySelection() {
        view.openCountryList()
    }

    override fun onDiscardConfirmed() {
        showLicensePlate(licensePlate)
    }

    override fun onCountrySelected(country: Country?) {
        val current = model.currentCountry
        // Picking the current country again does nothing. A null pick that differs from the
        // current one resets the form but keeps the current country, because let skips null.
        if (country != current) {
            resetForm()
            country?.let { setCountry(it) }
        }
    }

    override fun onStateSelected(value: String) {
        val country = model.currentCountry
        // If fromCode yields null for this code and country, the pick is ignored and the previous
        // state stays.
        State.fromCode(value, country)?.let { setState(it) }
    }

    /**
     * Outside the legacy flow, the saved message's dismissal hands the vehicle back and closes the
     * screen; the legacy flow closes through the discard dialog.
     */
    override fun onErrorAcknowledged(plate: String) {
        if (!model.isLegacyAccountFlow) {
            showLicensePlate(plate)
        }
    }
}
