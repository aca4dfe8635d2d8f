/*
 * Calls a presenter makes on the home page: car park lists, location data, park again data, recent
 * reservations, an NpsSurvey, a single car park, an empty state and loading.
 */
package com.evdatec.ui.homepage;

import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse;
import com.evdatec.data.dto.api.reservation.response.ParkAgainResponse;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.UserReservationDomainModel;
import com.evdatec.domain.model.salesforce.NpsSurvey;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface HomepageView extends AccountAddCreditCardContract {

    /**
     * favoriteCarParks are the car parks found near the user; carParks in showRecentParkings are
     * the account's current reservations.
     */
    void showFavorites(List<CarPark> favoriteCarParks);
    void showLocationData(LocationDataBindResponse locationDataBind);
    /**
     * Both location calls take the same LocationDataBindResponse type, so the method chosen, not
     * the argument, marks the data as nearby.
     */
    void showNearbyLocationData(LocationDataBindResponse locationDataBind);
    void showEmptyState();
    /**
     * Park again data passes as the ParkAgainResponse API response object, not as a domain model.
     */
    void showParkAgain(ParkAgainResponse parkAgainResponse);
    void showRecentParkings(List<UserReservationDomainModel> carParks);
    void hideLoading();
    void showNpsSurvey(NpsSurvey npsSurvey);
    void showCarPark(CarPark carPark);

}
