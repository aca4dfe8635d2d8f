package com.evdatec.ui.reservation.eventchooser;

import com.evdatec.domain.model.event.Event;
import com.evdatec.domain.model.reservation.ParkingTime;

import app.mvp.Presenter;

/**
 * Declares only the event-chooser actions; lifecycle and view binding come from Presenter.
 */
public abstract class EventChooserPresenter extends Presenter<EventChooserView> {

    /**
     * Call this when a new Event is selected.
     */
    public abstract void selectEvent(Event selectedEvent);

    /**
     * Call this when a new ParkingTime is selected.
     */
    public abstract void selectParkingTime(String rateId, ParkingTime parkingTime);

    /**
     * Call this to retrieve the event list.
     */
    public abstract void loadEvents();

}
