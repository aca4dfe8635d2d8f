package com.evdatec.ui.signup.vehicle

import app.mvp.Presenter
import app.storage2.ReservationVehicle
import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.State

/**
 * The sign-up vehicle step's data: the chosen country and state, which fields apply, and the
 * vehicle kept in the sign-up data. It reports a save through VehicleView.
 */
abstract class VehicleModel : Presenter<VehicleView>() {
  abstract fun getCountry(): Country

  abstract fun getVehicle(): ReservationVehicle

  abstract fun isCountryFieldRequired(): Boolean

  abstract fun isStateFieldVisible(): Boolean

  abstract fun isVehicleSaved(): Boolean

  abstract fun addVehicle(vehicle: ReservationVehicle)

  abstract fun setCountry(country: Country)

  abstract fun setState(state: State)

  abstract fun clearState()
}
