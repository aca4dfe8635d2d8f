/*
 * Screen side of the event chooser, bound to EventChooserPresenter through its type parameter: it
 * shows loading, an event list, an empty state or an error text, and opens details for a rate
 * together with its event.
 */
package com.evdatec.ui.reservation.eventchooser;

import com.evdatec.domain.model.event.Event;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * Interacts with an Event chooser screen.
 */
public interface EventChooserView extends AccountAddCreditCardContract {

    void showLoading();

    void hideLoading();

    void showEventList(List<Event> events);

    void showEmptyState();

    void showError(String message);

    void openRateDetails(DisplayRateDomainModel selectedRateModel, Event selectedEvent);
}
