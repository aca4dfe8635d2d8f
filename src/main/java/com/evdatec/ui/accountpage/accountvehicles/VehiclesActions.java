package com.evdatec.ui.accountpage.accountvehicles;

import java.util.List;

public interface VehiclesActions {
    void setVehicles(List vehicleList);
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void showVehicleRemoved(String vehicleIdentifier);
    /**
     * Selection uses an int id, while removal reports a string identifier.
     */
    void onVehicleSelected(int vehicleId);
    void openAddVehicle();
    void refreshVehicles();
}
