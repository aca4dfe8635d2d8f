package com.evdatec.ui.homepage;

import com.evdatec.domain.model.account.SessionTimer;
import com.evdatec.domain.model.parking.ParkingFlow;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;
import com.evdatec.domain.model.salesforce.NpsSurvey;

import app.mvp.ViewCallbacks;

/**
 * Many calls come in show and hide pairs, such as loading, empty state and reservation. Each show
 * needs its matching hide called on the way out.
 */
public interface HomepageScreen extends ViewCallbacks {

    void showLoading();
    void hideLoading();
    void showEmptyState();
    void showTitle(String title);
    void showMessage(String message);
    void showReservation(UserReservationDomainModel reservationDomainModel);
    void hideReservation();
    void showErrorMessage(int messageRes);
    void showLoggedInState();
    void showLoggedOutState();
    void showError();
    void hideActiveParking();
    void hideActiveSession();
    void updateSessionTimer(SessionTimer timer);
    void hideSessionTimer();
    void hideEmptyState();
    void hideNpsSurvey();
    void refreshParkingFlows();
    void startSessionTimer(SessionTimer timer);
    void showAlert(String message);
    /**
     * These ten parameters are positional: seven strings then three booleans. Swapping two of them
     * still compiles but shows wrong data, so keep the order canExtend, canEnd, showDirections.
     */
    void showActiveParking(String title, String location, String startDate, String endDate, String duration, String price, String vehicle, boolean canExtend, boolean canEnd, boolean showDirections);
    void showActiveSession(String title, String location, String duration, boolean canExtend, boolean canEnd);
    /**
     * Here the single boolean is canCancel, after the price string.
     */
    void showUpcomingReservation(String title, String location, String startDate, String endDate, String price, boolean canCancel);
    void showNpsSurvey(NpsSurvey npsSurvey);
    void hideUpcomingReservation();
    void setSelectedParkingFlow(ParkingFlow parkingFlow);
}
