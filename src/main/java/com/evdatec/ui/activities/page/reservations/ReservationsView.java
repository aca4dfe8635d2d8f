package com.evdatec.ui.activities.page.reservations;

import com.evdatec.data.dto.api.reservation.response.AutoRenewResponse;
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface ReservationsView extends AccountAddCreditCardContract {


    void onCancelPolicyLoaded(CancelAmendPolicyResponse cancelAmendPolicyResponse);

    void onReservationCancelled();

    /**
     * Amend policy arrives with its reservation; the cancel policy arrives alone.
     */
    void onAmendPolicyLoaded(UserReservationDomainModel userReservation, CancelAmendPolicyResponse cancelAmendPolicyResponse);

    void onReservationCancelFailed();

    void onError(String msg);

    void onEmailSent();

    void onAutoRenewUpdated(AutoRenewResponse autoRenewResponse);

    /**
     * The flag tells whether the list came from cache rather than a fresh fetch.
     */
    public void onReservationsLoaded(List resList1, boolean fetchFromCache);

    public void onReservationsLoadFailed();
}
