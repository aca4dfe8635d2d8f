package com.evdatec.ui.reservation.eventchooser;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.reservation.ParkingTime;

import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Interacts with a ParkingTime chooser screen.
 */

public interface ParkingTimeView extends ViewCallbacks {


    void showParkingTimes(List<ParkingTime> parkingTimes);

    void showSelectedTime(ParkingTime time);

    void clearSelection();

    void showSpinner();

    void hideSpinner();

    void showDialog();

    void hideDialog();

    void showContent();

    void showEmptyState();

    void showError(String message);

    void showRetry();

    /**
     * The presenter drives the continue button's state through this call.
     */
    void setContinueButton(ButtonState continueButton);

    void onBack();

    void navigateNext();

}
