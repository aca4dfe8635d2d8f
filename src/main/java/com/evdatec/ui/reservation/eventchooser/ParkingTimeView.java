/*
 * Callbacks for the parking time chooser screen: it shows events and the chosen ParkingTime,
 * switches between loading, spinner, content, empty, error and retry displays, sets the continue
 * button from a ButtonState, and goes back or forward.
 */
package com.evdatec.ui.reservation.eventchooser;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.event.Event;
import com.evdatec.domain.model.reservation.ParkingTime;

import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Interacts with a ParkingTime chooser screen.
 */

public interface ParkingTimeView extends ViewCallbacks {


    void showEventList(List<Event> events);

    void showSelectedTime(ParkingTime time);

    void showLoading();

    void showSpinner();

    void hideSpinner();

    void showDialog();

    void hideLoading();

    void showContent();

    void showEmptyState();

    void showError(String message);

    void showRetry();

    void setContinueButton(ButtonState continueButton);

    void onBack();

    void navigateNext();

}
