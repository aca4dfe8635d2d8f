package com.evdatec.ui.accountpage.accountvehicles;

import com.evdatec.ui.base.BasePresenter;

import app.storage2.ReservationVehicle;

public abstract class VehiclesPresenter extends BasePresenter {
    /**
     * The view set by AccountVehiclesPresenter, under its own contract.
     */
    @Override
    public VehiclesView getView() {
        return (VehiclesView) super.getView();
    }

    public abstract void loadVehicles();
    /**
     * Takes the whole ReservationVehicle, not just an identifier; it is saved again as inactive.
     */
    public abstract void deactivateVehicle(ReservationVehicle item);
}
