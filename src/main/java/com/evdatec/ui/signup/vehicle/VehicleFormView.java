/*
 * Callbacks for a vehicle entry form: plate text and validity, empty-field and resource-based
 * errors, the save button style, pickers for vehicle and country, and the vehicle type set from a
 * validation result or a list index.
 */
package com.evdatec.ui.signup.vehicle;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.location.Country;
import com.evdatec.ui.accountpage.accountaddvehicle.VehicleValidationResult;

import app.mvp.ViewCallbacks;
import app.storage2.ReservationVehicle;

public interface VehicleFormView extends ViewCallbacks {
    void setVehiclePlate(String plate);

    void setPlateValid(boolean isValid);

    void showPlateEmpty();

    void showMakeEmpty();

    void setSaveButtonStyle(ButtonState state);

    void showModelEmpty();

    void showYearError(int res);

    void showVehiclePicker(ReservationVehicle selectedVehicle);

    void setCountry(Country country);

    void showRegistrationError(int res);

    void showCountryPicker();

    void showVehicleType(VehicleValidationResult result);

    /**
     * Selects the vehicle type by its position rather than by value.
     */
    void setVehicleTypeIndex(int index);
}
