package com.evdatec.ui.map;

import com.google.android.libraries.places.api.model.Place;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.ui.filter.FilterOption;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * Callbacks for place and car-park searches. Several loads have separate failure or empty
 * callbacks, such as onPredictionsError, onZonesError and onCarParksEmpty, so a result and its
 * failure arrive through different methods.
 */
public interface PlacesSearchView extends AccountAddCreditCardContract {
    void onPredictionsLoaded(List predictions);

    void onZonesLoaded(List zones);

    void onPlacesLoaded(List places);

    void onSearchResultsLoaded(List results);

    void onPredictionsError();

    void onNoInternet();

    void onCarParksEmpty();

    void onZonesError();

    void onCarParksLoaded(List carParks);

    void onCoordinatesLoaded(List coordinates);

    void onFiltersLoaded(List filters);

    void onFiltersError();

    void onAddressesLoaded(List addresses);

    void onCarParkDetailsLoaded(CarPark carPark);

    void onCarParkDetailsError();

    void onErrorMessage(String text);

    void onRequestFailed();

    void onPlaceDetailsLoaded(Place place);

    void onPlaceDetailsError();

    void onFilterApplied(FilterOption filter);

    void onLocationNameLoaded(String text);

    void onRecentSearchesLoaded(List addresses);
}
