package com.evdatec.ui.homepage;

import com.evdatec.domain.model.account.SessionTimer;
import com.evdatec.domain.model.parking.ParkingFlow;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;
import com.evdatec.domain.model.salesforce.NpsSurvey;

import app.mvp.ViewCallbacks;

/**
 * The calls HomePresenter2 makes on the home screen; HomeScreenView implements them. Several come
 * in show and hide pairs, such as the collapsed, expanded and completed session cards.
 */
public interface HomepageScreen extends ViewCallbacks {

    void resetParkAgainButton();
    void openMapScreen();
    void showOngoingSession(String location, String startDate, String rateDescription, boolean isEnabled, boolean isServiceFree);
    void hideOngoingSessionCollapsed();
    /**
     * These ten parameters are positional: seven strings then three booleans. Swapping two of them
     * still compiles but shows wrong data, so keep the order isEnabled, isPromoCodeAvailable,
     * isServiceFree.
     */
    void updateOngoingSession(String location, String startDate, String endDate, String remainingTime, String rateName, String rateDescription, String rate, boolean isEnabled, boolean isPromoCodeAvailable, boolean isServiceFree);
    void showSnackbar(int messageId);
    void showOngoingSessionCollapsed();
    void hideOngoingSessionExpanded();
    void startSessionTimer(SessionTimer timer);
    void stopSessionTimer(SessionTimer timer);
    void showParkNowButton(String carParkName);
    void showParkAgainButton(String carParkName);
    void openLoginDelayed();
    void openMyPurchaseFromPark();
    void openMyPurchaseFromCard();
    /**
     * Here the single boolean is isOutOfHours, after the rate id.
     */
    void openPromoCodeScanner(String reservationId, String fromDate, String toDate, String locationId, String rateId, boolean isOutOfHours);
    void openExtendParking(String reservationId);
    void showCompletedSession(UserReservationDomainModel reservation);
    void hideOngoingSessionCompleted();
    void resetParkingWidget();
    void refreshParkingWidget();
    void openSubscriptionMap();
    void setSelectedParkingFlow(ParkingFlow parkingFlow);
    void showParkYouGoDialog();
    void showNpsSurvey(NpsSurvey npsSurvey);
    void stopParkAgainAnimation();
}
