package com.evdatec.ui.activities.page.extend;

import org.threeten.bp.ZonedDateTime;

import app.mvp.Presenter;

public abstract class ExtendPresenter extends Presenter<ExtendResultView> {
    public abstract void fetchReservation(String reservationId);
    public abstract void onEndDateChanged(ZonedDateTime newDate);
    /**
     * Takes no card id; the reservation's own card pays the amendment.
     */
    public abstract void confirmAmendment();
    public abstract void trackPaymentScreen();
}
