/*
 * Screen-side actions for the vehicles list: showing the items, loading and error states, the info
 * dialog, and opening add-vehicle or going back.
 */
package com.evdatec.ui.accountpage.accountvehicles;

import java.util.List;

import app.storage2.ReservationVehicle;

public interface VehiclesActions {
    void showVehicles(List<ReservationVehicle> items);
    void showLoading();
    void hideLoading();
    void showError(String errorMessage);
    /**
     * Takes a string resource id, while showError takes text.
     */
    void showGenericError(int messageResId);
    void showInfoDialog();
    void openAddVehicle();
    void navigateBack();
}
