package com.evdatec.ui.activities.page.reservations;

import amenity.AmenityGroupsView;

import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface ReservationDetailsView extends ViewCallbacks {

    void setExtendButtonText(int extendReservationResource);

    void setExtendButtonEnabled(boolean isEnabled);

    /**
     * Takes raw lists of EV times and payment splits, plus an int amount.
     */
    void showReservation(UserReservationDomainModel userReservation, List listOfEvTimes, List paymentTimeSplit, int amount);

    void showLoading();

    void showCancelButton(boolean shouldDisplay);

    void showRatePlans(List ratePlans);

    void hideLoading();

    void showMessage(int res);

    void closeScreen();

    /**
     * Passes the policy with an int resource and two rate strings.
     */
    void showCancelAmendPolicy(
            CancelAmendPolicyResponse amendPolicyResponse,
            int reservationRes,
            String rateApplied,
            String rateAppliedDisplay
    );

    void showCancelSuccess();

    /**
     * All five price parts arrive as strings; hidePriceBreakdown removes the breakdown.
     */
    void showPriceBreakdown(String childDuration, String childRate, String adultDuration, String adultRate, String totalPrice);

    void showAmenities(UserReservationDomainModel userReservation, AmenityGroupsView amenityGroupsView);

    void hidePriceBreakdown();

    void showCancelError(String errorBody);

    /**
     * Takes a string body, like showCancelError, unlike showMessage's int.
     */
    void showError(String errorBody);

}
