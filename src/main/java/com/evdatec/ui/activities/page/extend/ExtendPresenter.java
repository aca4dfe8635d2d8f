package com.evdatec.ui.activities.page.extend;

import org.threeten.bp.ZonedDateTime;

import app.mvp.Presenter;

public abstract class ExtendPresenter extends Presenter {
    public abstract void loadExtendOptions();
    public abstract void onDateSelected(ZonedDateTime userSelectedDate);
    /**
     * Takes only a card id string; the date is set through onDateSelected.
     */
    public abstract void extendReservation(String cardId);
    public abstract void cancelExtend();
}
