/*
 * Abstract presenter typed to CalendarView for reading selected dates and confirming them.
 */
package com.evdatec.ui.reservation.calendar;

import app.mvp.Presenter;

public abstract class CalendarBasePresenter extends Presenter<CalendarView> {

    public abstract void getSelectedDates();

    public abstract void onDatesConfirmed();
}
