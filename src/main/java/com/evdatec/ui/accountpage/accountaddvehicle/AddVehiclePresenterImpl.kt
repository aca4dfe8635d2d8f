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
     * Last plate reported through onPlateChanged; onDiscardConfirmed hands it back to the view.
     * Stays null until the first plate change.
     */
    private var licensePlate: String? = null
    private val validator = VehicleValidator(model.isStateRequired, model.isPlateRequired)

    /**
     * Runs after validator is built, since property initializers run in declaration order. It
     * pushes the model's country to the view so the country text is filled before any input.
     */
    init {
        setCountry(model.country)
    }

    private fun showDefaultButtons() {
        view.setButtonState(ButtonState.ButtonStateBuilder()
                .setEnabled(true)
                .setLoading(false)
                .build())
    }

    override fun openStateSelection() {
        view.showStateSelection(model.country);
    }

    override fun onFormChanged(vehicle: ReservationVehicle) {
        updateVehicleValidity(vehicle)
    }

    fun onCancel() {
        view.closeScreen()
    }

    fun updateVehicleValidity(vehicle: ReservationVehicle) {
        val vehicleValid = validator.isValid(vehicle);
        setLoading(vehicleValid)
    }

    private fun resetForm() {
        model.reset()
        view.resetLicensePlate("")
    }

    private fun saveVehicle(vehicle: ReservationVehicle) {
        // Buttons are disabled with a spinner while the save runs. Only showDefaultButtons
        // re-enables them, and onError, onErrorResId and onPlateChanged call it.
        view.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(false).setLoading(true).build())

        model.save(vehicle)
    }

    private fun setLoading(loading: Boolean) {
        view.setButtonState(ButtonState.ButtonStateBuilder().setActive(loading).build())
    }

    /**
     * The plate text is set before the screen closes.
     */
    private fun showLicensePlate(plate: String?) {
        view.setLicensePlateText(plate)
        view.closeScreen()
    }

    private fun setCountry(country: Country) {
        model.updateCountry(country)
        view.setCountryText(CountryHelper.getCountryName(country))
    }

    private fun setState(state: State) {
        model.updateState(state)
        view.setStateText(state.stateNameResId)
    }

    private fun showPlateError() {
        if (!model.isPlateRequired) {
            view.showPlateError()
        }
    }

    private fun showStateError() {
        if (!model.isStateRequired) {
            view.showStateError()
        }
    }

    override fun onPlateChanged(plate: String?, clearError: Boolean) {
        licensePlate = plate
        showDefaultButtons()
        view.setLicensePlateInput(plate)
        if (clearError) {
            view.hidePlateError()
        }
    }

    override fun onError(errorMessage: String) {
        view.showError(errorMessage)
        showDefaultButtons()
    }

    override fun onErrorResId(resId: Int) {
        view.showErrorResId(resId)
        showDefaultButtons()
    }

    override fun onResume2() {
        super.onResume2()
        showStateError()
        showPlateError()
        view.refreshButtons()
    }

    /**
     * An invalid vehicle is never saved. Errors for every field are shown instead.
     */
    override fun onSubmitClicked(vehicle: ReservationVehicle) {
        if (validator.isValid(vehicle)) {
            saveVehicle(vehicle)
        } else {
            view.showValidationErrors(validator.getValidationErrors(vehicle))
        }
    }

    override fun onBackClicked() {
        onCancel()
    }

    override fun openCountrySelection() {
        view.openCountrySelection()
    }

    override fun onDiscardConfirmed() {
        showLicensePlate(licensePlate)
    }

    /**
     * Reselecting the current country keeps the entered data. Any other choice resets the form
     * first. A null choice resets it without setting a new country.
     */
    override fun onCountrySelected(country: Country?) {
        val current = model.country
        if (country != current) {
            resetForm()
            country?.let { setCountry(it) }
        }
    }

    /**
     * A code that State.fromCode can't match for the current country leaves the state unchanged.
     */
    override fun onStateSelected(value: String) {
        val country = model.country
        State.fromCode(value, country)?.let { setState(it) }
    }

    /**
     * Shows the plate and closes the screen only while the model has no plate set.
     */
    override fun onErrorAcknowledged(plate: String?) {
        if (!model.isLicensePlateSet()) {
            showLicensePlate(plate)
        }
    }
}
