/*
 * Connects a vehicle form view to its model. Country and state choices are written into the model
 * and shown as view messages. Each vehicle edit or save is checked by a VehicleValidator that is
 * built once from the model's flags. The view is nullable, so view calls are skipped when no view
 * is attached, while model updates still run. The init block runs before the validator property is
 * initialised, so it only touches model and view.
 */
package com.evdatec.ui.signup.vehicle

import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State
import com.evdatec.ui.accountpage.accountaddvehicle.VehicleValidator
import app.storage2.ReservationVehicle
import country.CountryHelper

class VehiclePresenter(view: VehicleFormView, model: VehicleModel) :
    SignUpVehiclePresenter(view, model), VehicleView {

    init {
        applyCountry(model.getCountry())
    }

    /**
     * The validator receives the two model flags as plain Booleans at construction, so later
     * changes to those flags in the model are not seen by it.
     */
    private val validator = VehicleValidator(model.isStateFieldVisible(), model.isCountryFieldRequired())

    private fun isVehicleValid(vehicle: ReservationVehicle): Boolean {
        return validator.isValid(vehicle)
    }

    /**
     * Makes the save button active and not loading, and marks the plate valid. Both the
     * empty-state and error handlers call this before their own view update.
     */
    private fun showLoading() {
        view?.setSaveButtonStyle(ButtonState.ButtonStateBuilder().setActive(true).setLoading(false).build())
        view?.setPlateValid(true)
    }

    /**
     * Runs only when the country changes, so a state chosen for the previous country does not stay
     * in the model and the plate field is blanked.
     */
    private fun resetState() {
        model.clearState()
        view?.setVehiclePlate("")
    }

    /**
     * The button is active exactly when the argument is true. The loading flag is left at the
     * builder's default.
     */
    private fun setLoadingVisible(loadingVisible: Boolean) {
        view?.setSaveButtonStyle(
            ButtonState.ButtonStateBuilder().setActive(loadingVisible).build()
        )
    }

    private fun applyCountry(country: Country) {
        model.setCountry(country)
        view?.run {
            showRegistrationError(CountryHelper.CountryFormatter.registrationErrorResId(country))
        }
    }

    private fun applyState(state: State) {
        model.setState(state)
        view?.showYearError(state.stateNameResId)
    }

    private fun showValidationErrors(vehicle: ReservationVehicle) {
        view?.showVehicleType(validator.getValidationErrors(vehicle))
    }

    /**
     * Makes the button inactive and loading and flags the plate invalid. It runs just before a
     * valid vehicle is handed to the model.
     */
    private fun hideLoading() {
        view?.setSaveButtonStyle(ButtonState.ButtonStateBuilder().setActive(false).setLoading(true).build())
        view?.setPlateValid(false)
    }

    /**
     * The three checks are independent, so several can fire: with the state field hidden and a
     * saved vehicle, both the country picker and the vehicle picker are shown.
     */
    override fun loadVehicle() {
        if (!model.isStateFieldVisible()) {
            view?.showCountryPicker()
        }
        if (!model.isCountryFieldRequired()) {
            view?.showModelEmpty()
        }
        if (model.isVehicleSaved()) {
            view?.showVehiclePicker(model.getVehicle())
        }
    }

    override fun showEmptyState() {
        showLoading()
        view?.showPlateEmpty()
    }

    override fun showVehicleError(code: Int) {
        showLoading()
        view?.setVehicleTypeIndex(code)
    }

    /**
     * An invalid vehicle never reaches model.addVehicle; the validator's errors go to the view
     * instead.
     */
    override fun saveVehicle(vehicle: ReservationVehicle) {
        if (isVehicleValid(vehicle)) {
            hideLoading()
            model.addVehicle(vehicle)
        } else {
            showValidationErrors(vehicle)
        }
    }

    override fun onSecondaryAction() {
        view?.showPlateEmpty()
    }

    /**
     * Selecting the current country again does nothing. A null that differs from the current
     * country still resets the state, but no country is applied, so the model keeps the old one.
     */
    override fun onCountrySelected(country: Country?) {
        if (country != model.getCountry()) {
            resetState()
            country?.let(::applyCountry)
        }
    }

    override fun onStateSelected(stateCode: String) {
        // The code is resolved against the model's current country; an unknown code gives null and
        // is ignored without feedback.
        val state = State.fromCode(stateCode, model.getCountry())
        if (state != null) {
            applyState(state)
        }
    }

    override fun onVehicleChanged(vehicle: ReservationVehicle) {
        // Revalidated on every change, so the button's active state always follows the latest
        // input.
        val isValidVehicle = isVehicleValid(vehicle)
        setLoadingVisible(isValidVehicle)
    }

    override fun onCountryFieldClicked() {
        view?.showMakeEmpty()
    }

    override fun onStateFieldClicked() {
        view?.setCountry(model.getCountry())
    }
}
