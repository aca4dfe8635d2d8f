/*
 * View contract for the calendar's loading end, loaded state and load errors carried as
 * ApiException.
 */
package com.evdatec.ui.reservation.calendar;

import com.evdatec.data.dto.api.apierror.ApiException;

import app.mvp.AccountAddCreditCardContract;

public interface CalendarView extends AccountAddCreditCardContract {
    void hideLoading();
    void showCalendarLoaded();
    void showLoadError(ApiException apiException);
}
