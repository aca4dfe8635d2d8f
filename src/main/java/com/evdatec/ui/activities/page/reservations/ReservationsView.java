package com.evdatec.ui.activities.page.reservations;

import com.evdatec.data.dto.api.reservation.response.AutoRenewResponse;
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * What ReservationsPresenter3 reports to its view (ReservationActionPresenter).
 */
public interface ReservationsView extends AccountAddCreditCardContract {

    void showVehicleUpdated();

    void showError(String msg);

    void showNetworkError();

    void showGenericError();

    /**
     * The flag tells whether every page has been downloaded.
     */
    void showReservationList(List<UserReservationDomainModel> reservations, boolean isAllDownloaded);

    void showAutoRenewResult(AutoRenewResponse autoRenewResponse);

    void showCancelSuccess();

    /**
     * The cancel policy arrives alone.
     */
    void showAmendPolicy(CancelAmendPolicyResponse cancelAmendPolicyResponse);

    /**
     * The amend policy arrives with its reservation.
     */
    void showOpenAmendPolicy(UserReservationDomainModel userReservation, CancelAmendPolicyResponse cancelAmendPolicyResponse);
}
