package com.evdatec.ui.updateparker;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.UserInfo;

import java.util.List;

import app.mvp.ViewCallbacks;
import app.storage2.ReservationVehicle;

public interface UpdateParkerScreenView extends ViewCallbacks {
    void showSpinner();

    void hideSpinner();

    void setConfirmButton(ButtonState state);

    void showEditPrompt();

    /**
     * addedDate and endDate are plain Strings with no format fixed here.
     */
    void showParkerDetails(String name, String plate, String addedDate, boolean isActive, String endDate);

    void navigateToHome();

    void showRemoveDialog();

    void hideRemoveDialog();

    void showSaveSuccess();

    void showSaveError();

    void hideKeyboard();

    void close();

    void showNoChanges();

    void showUserDetails(UserInfo userInfo);

    void showRetryButton();

    void hideRetryButton();

    void showProfileForm();

    void hideProfileForm();

    void showPlateError(String message);

    void dismissDialog();

    void showConfirmDialog();

    void hideConfirmDialog();

    /**
     * selectedParkers is passed separately from parkers, with maxRemaining as a plain int.
     */
    void showParkerList(List<ReservationVehicle> parkers, List<ReservationVehicle> selectedParkers, int maxRemaining);
}
