/*
 * Abstract presenter for the reservations list, bound to ReservationsView. It declares the calls
 * for turning auto-renew on or off, cancelling, loading and opening amend policies, screen-visible
 * and refresh events, vehicle lookup and update, and tracking an extension press.
 */
package com.evdatec.ui.activities.page.reservations;

import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;
import com.evdatec.domain.model.reservation.VehicleDomainModel;

import java.util.List;

import app.mvp.Presenter;

/**
 * The data side of a reservations page (ReservationsPresenter3), as ReservationActionPresenter
 * calls it.
 */
public abstract class ReservationsPresenter extends Presenter<ReservationsView> {

    /**
     * Enabling and disabling are two separate methods, and each takes the whole reservation model.
     */
    abstract public void enableAutoRenew(UserReservationDomainModel reservation);

    abstract public void disableAutoRenew(UserReservationDomainModel reservation);

    /**
     * Cancels the reservation the accepted policy names.
     */
    abstract public void cancelReservation(CancelAmendPolicyResponse policy);

    abstract public void loadAmendPolicy(UserReservationDomainModel reservation);

    abstract public void openAmendPolicy(UserReservationDomainModel reservation);

    abstract public void onScreenVisible();

    abstract public void onRefresh();

    abstract public List<VehicleDomainModel> getVehicles();

    abstract public void trackExtensionPressed();

    /**
     * Takes the reservation together with a list of the same VehicleDomainModel type that
     * getVehicles returns.
     */
    abstract public void updateVehicles(UserReservationDomainModel reservation, List<VehicleDomainModel> updatedVehicle);
}
