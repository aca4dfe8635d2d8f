/*
 * Callbacks a duration screen exposes for choosing a reservation's time: start, end, date and
 * duration pickers, the date range with its min and max dates, duration labels and counts,
 * reservation details, location, header, subtitle and warnings, plus setting an OK or canceled
 * result and closing.
 */
package com.evdatec.ui.reservation.duration;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.reservation.ReservationType;

import app.mvp.ViewCallbacks;

public interface DurationScreenView extends ViewCallbacks {
    void hideConfirmDialog();

    void hideDurationPicker();

    void setResultOk();

    void setButtonState(ButtonState buttonState);

    void setResultCanceled();

    void showDateRange(ZonedDateTime startDate, ZonedDateTime endDate, ZonedDateTime minDate, ZonedDateTime maxDate);

    void showDatePicker();

    void showDurationCount(int count);

    void showDurationLabel(String label, long duration, int hours, int minutes);

    void showDurationList();

    void showEndPicker();

    void showHeader(String header);

    void closeScreen();

    void showLocation(String location);

    void showNextStep();

    void showNoDuration();

    void showParkingInfo();

    void showReservationDetails(ReservationType reservationType, String title, String start, String end);

    void showStartPicker();

    void showSubtitle(String subtitle);

    void showTimeSlots();

    void showWarning(String warning);
}
