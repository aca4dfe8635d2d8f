package com.evdatec.ui.accountpage.accountaddvehicle;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.location.Country;

import app.mvp.ViewCallbacks;

/**
 * What AddVehiclePresenterImpl asks of the add-vehicle screen. Errors come as text or a resource
 * id; field texts come as text or a resource id too.
 */
public interface AccountAddVehicleView extends ViewCallbacks {
    /**
     * Shows the saved-vehicle message; its dismissal is reported back with the given text.
     */
    void showErrorSnackbar(String message);

    void onVehicleFormChanged();

    void closeScreen();

    void showInputErrors(VehicleValidationResult inputErrorState);

    void openStateList(Country country);

    void setCountryTextResId(int resId);

    void setStateTextResId(int resId);

    void setStateText(String string);

    void openCountryList();

    void hideLoading();

    void hideStateProgress();

    void showDiscardDialog();

    void showError(String message);

    void showMessageResId(int resId);

    void setButtonState(ButtonState buttonState);

    void setVehicleAddedResult(String vehicleId);
}
