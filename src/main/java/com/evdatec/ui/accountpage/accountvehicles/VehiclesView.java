package com.evdatec.ui.accountpage.accountvehicles;

import com.evdatec.ui.base.BaseView;

import java.util.List;

import app.storage2.ReservationVehicle;

public interface VehiclesView extends BaseView {
    void showError(String errorMessage);
    void showGenericError();
    /**
     * The flag asks for the info dialog after the list is shown.
     */
    void showVehicles(List<ReservationVehicle> items, boolean shouldShowDialog);
    void updateVehicles(List<ReservationVehicle> items);
}
