/*
 * View contract for editing a parker. It toggles form parts such as the email field and the
 * my-details and self-service checkboxes, and shows name and email errors. It also lists vehicles
 * and parkers, sets the confirm button state, and navigates to adding a vehicle or to login.
 */
package com.evdatec.ui.updateparker;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.UserInfo;

import java.util.List;

import app.mvp.ViewCallbacks;
import app.storage2.ReservationVehicle;

public interface UpdateParkerScreenView extends ViewCallbacks {
    void showSpinner();

    void openAddVehicle();

    void setConfirmButton(ButtonState state);

    void showLastNameError();

    void showParkerDetails(String name, String plate, String addedDate, boolean isActive, String endDate);

    void showMyDetailsCheckbox();

    void dismissVehicleDialog();

    void resetForm();

    void showEmailField();

    void hideMyDetailsCheckbox();

    void showVehiclesError();

    void close();

    void openLogin();

    void showUserDetails(UserInfo userInfo);

    void showSelfServiceCheckbox();

    void showEditableForm();

    void showProfileForm();

    void showFirstNameError();

    void showVehiclePlates(String plates);

    void hideSelfServiceCheckbox();

    void showEmailError();

    void hideEmailField();

    /**
     * Both lists hold ReservationVehicle entries; maxRemaining is passed as a plain int for the
     * view to use.
     */
    void showParkerList(List<ReservationVehicle> parkers, List<ReservationVehicle> selectedParkers, int maxRemaining);
}
