package com.evdatec.ui.activities.page.reservations;

import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;

import java.util.List;

import app.mvp.Presenter;

public abstract class ReservationsPresenter extends Presenter {

    abstract public void sendReservationEmail();

    abstract public void requestParkerInfo();

    abstract public void openReservation(UserReservationDomainModel userReservation);

    /**
     * Raw List; the element type is not checked by the compiler.
     */
    abstract public List getReservationTabs();

    abstract public void loadReservations();

    /**
     * Receives the policy the user accepted, separately from cancelReservation.
     */
    abstract public void onCancelPolicyConfirmed(CancelAmendPolicyResponse cancelAmendPolicyResponse);

    abstract public void cancelReservation(UserReservationDomainModel userReservation);

    abstract public void amendReservation(UserReservationDomainModel userReservation);

    abstract public void extendReservation(UserReservationDomainModel userReservation);

    /**
     * Rates arrive as a raw List alongside the reservation they apply to.
     */
    abstract public void showRates(UserReservationDomainModel userReservation, List rateList);
}
