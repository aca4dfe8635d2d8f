package com.evdatec.ui.accountpage.accountaddvehicle;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.location.Country;

import app.mvp.ViewCallbacks;

/**
 * Also receives validation results through VehicleValidationCallback. Errors come as text or a
 * resource id. showLicensePlateError and showTitle take int ids.
 */
public interface AccountAddVehicleView extends ViewCallbacks, VehicleValidationCallback {
    void showSavingProgress();
    void showErrorMessage(String map);
    void showErrorMessage(int errorResId);
    void navigateBack();
    void clearErrors();

    void showCountryPicker();

    void setMake(String make);

    void setModel(String model);

    void setLicensePlate(String licensePlate);

    void showStatePicker();

    void showTitle(int title);

    void showLicensePlateError(int msg);

    void setCountry(Country country);

    void hideLoading();

    void setSubmitButtonState(ButtonState buttonState);
}
