/*
 * Callbacks a wheel-based duration screen exposes: wheel and increment pickers with their position
 * and TimeIncrementResponse choices, start and end pickers, the date range with min and max dates,
 * duration labels and counts, parking mode, reservation type and title, step navigation, hints and
 * warnings, confirm dialog, retry and default states, and the OK result and closing.
 */
package com.evdatec.ui.reservation.duration.wheel;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse;
import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.parking.ParkingSelectionMode;
import com.evdatec.domain.model.reservation.ReservationType;

import java.util.ArrayList;

import app.mvp.ViewCallbacks;

public interface DurationWheelScreenView extends ViewCallbacks {
    void hideConfirmDialog();

    void setResultOk();

    void hideWheelPicker();

    void setButtonState(ButtonState buttonState);

    void setParkingMode(ParkingSelectionMode parkingSelectionMode);

    void setWheelPosition(int position);

    void showConfirmDialog();

    void showDateRange(ZonedDateTime startDate, ZonedDateTime endDate, ZonedDateTime minDate, ZonedDateTime maxDate);

    void showDefault();

    void showDurationCount(int count);

    void showDurationLabel(String label, long duration, int hours, int minutes);

    void showDurationList();

    void showEndPicker();

    void showHint(String hint);

    void showIncrementPicker();

    /**
     * Takes a concrete ArrayList rather than a List, so callers must supply that type.
     */
    void showIncrements(ArrayList<TimeIncrementResponse> increments, TimeIncrementResponse timeIncrementResponse);

    void closeScreen();

    void showLocation(String location);

    void showNextButton();

    void showNextStep();

    void showPreviousStep();

    void showReservationType(ReservationType reservationType, String title);

    void showRetry();

    void showStartPicker();

    void showSubtitle(String subtitle);

    void showTimeWheel();

    void showWarning(String warning);

    void showWheelPicker();
}
