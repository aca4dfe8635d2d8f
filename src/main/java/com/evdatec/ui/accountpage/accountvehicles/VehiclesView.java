package com.evdatec.ui.accountpage.accountvehicles;

import com.evdatec.ui.base.BaseView;

import java.util.List;

public interface VehiclesView extends BaseView {
    void showEmptyVehicles();
    /**
     * The second flag hides the download-vehicle button when true.
     */
    void showVehicles(List vehicleList, boolean shouldHideDownloadVehicleButton);
    void showVehicleRemoved(String vehicleIdentifier);
    void updateVehicles(List vehicleList);
}
