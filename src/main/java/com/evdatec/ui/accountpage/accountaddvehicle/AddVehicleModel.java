package com.evdatec.ui.accountpage.accountaddvehicle;

import com.evdatec.domain.model.location.Country;
import com.evdatec.model.parcel.location.State;

import app.storage2.ReservationVehicle;

import app.mvp.Presenter;

/**
 * Model contract for the add-vehicle form: which fields apply, the chosen country and state, and
 * save. Results go to its AccountAddVehicleScreen.
 */
public abstract class AddVehicleModel extends Presenter<AccountAddVehicleScreen> {
  public abstract boolean isModelAndMakeEnabled();

  public abstract boolean isStateRequired();

  public abstract Country getCurrentCountry();

  public abstract boolean isLegacyAccountFlow();

  public abstract void setCountry(Country country);

  public abstract void setState(State state);

  public abstract void clearState();

  public abstract void saveVehicle(ReservationVehicle vehicle);
}
