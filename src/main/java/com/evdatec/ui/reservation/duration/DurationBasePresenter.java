/*
 * Abstract presenter typed to DurationView2 that takes a selected date range, confirms it, and
 * returns the range as a Pair of strings.
 */
package com.evdatec.ui.reservation.duration;

import org.threeten.bp.ZonedDateTime;

import kotlin.Pair;

import app.mvp.Presenter;

public abstract class DurationBasePresenter extends Presenter<DurationView2> {

    public abstract Pair<String, String> getDateRange();

    public abstract void onConfirmClicked();

    public abstract void onDateRangeSelected(ZonedDateTime start, ZonedDateTime end);
}
