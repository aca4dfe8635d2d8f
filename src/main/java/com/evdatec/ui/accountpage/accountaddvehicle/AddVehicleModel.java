package com.evdatec.ui.accountpage.accountaddvehicle;

import com.evdatec.domain.model.location.Country;
import com.evdatec.model.parcel.location.State;

import app.storage2.ReservationVehicle;

import app.mvp.Presenter;

/**
 * Presenter contract for the add-vehicle form. It covers vehicle, country and state input,
 * validity and unsaved-change checks, and save.
 */
public abstract class AddVehicleModel extends Presenter {
  public abstract boolean isValid();

  public abstract boolean isDirty();

  public abstract void setVehicle(ReservationVehicle changedVehicle);

  public abstract void save();

  public abstract boolean isStateRequired();

  public abstract void setCountry(Country country);

  public abstract void setState(State state);

  public abstract Country getCountry();
}
