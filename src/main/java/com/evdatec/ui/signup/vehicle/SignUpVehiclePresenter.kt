package com.evdatec.ui.signup.vehicle

import com.evdatec.domain.model.location.Country
import app.mvp.PresenterDelegate
import app.storage2.ReservationVehicle

/**
 * Contract driven by SignUpVehicleActivity. The selected country may be absent; the state code and
 * the vehicle are always given.
 */
abstract class SignUpVehiclePresenter(
  view: VehicleFormView,
  model: VehicleModel
) : PresenterDelegate<VehicleFormView, VehicleModel>(view, model) {

  companion object {
    private val TAG: String = SignUpVehiclePresenter::class.java.simpleName

    fun getTag() = TAG
  }

  abstract fun loadVehicle()

  abstract fun saveVehicle(vehicle: ReservationVehicle)

  abstract fun onSecondaryAction()

  abstract fun onCountrySelected(country: Country?)

  abstract fun onStateSelected(state: String)

  abstract fun onVehicleChanged(vehicle: ReservationVehicle)

  abstract fun onCountryFieldClicked()

  abstract fun onStateFieldClicked()
}
