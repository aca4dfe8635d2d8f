package com.evdatec.ui.reservation.calendar;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.reservation.ReservationType;

import app.mvp.ViewCallbacks;

/**
 * Calendar screen callbacks. Start and end can be set together through setDateRange or one at a
 * time (setStartDate, showEndDate), and setMaxDays is separate from the range.
 */
public interface CalendarScreenView extends ViewCallbacks {
    void clearSelection();
    void setResultOk();
    void setParkingTimeResult(ZonedDateTime start, ZonedDateTime end);
    void setButtonState(ButtonState buttonState);
    void setContinueEnabled(boolean enabled);
    void setDateRange(ZonedDateTime start, ZonedDateTime end);
    void selectStartDate(ZonedDateTime date);
    void showMessage(int messageResId);
    void showEndDate(ZonedDateTime endDate);
    void setReservationType(ReservationType reservationType);
    void setStartDate(ZonedDateTime startDate);
    void setResult0();
    void showDateError();
    void showDatePicker();
    void closeScreen();
    void showMonthView();
    void showTimePicker();
    void showTitle(String title);
    void showWeekView();
}
