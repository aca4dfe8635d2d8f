package com.evdatec.ui.map;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.event.Event;
import com.evdatec.ui.filter.FilterOption;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * Callbacks for place and car-park searches. Several loads have separate failure or empty
 * callbacks, such as showSearchError, hideSearchLoading and showEmptyResults, so a result and its
 * failure arrive through different methods.
 */
public interface PlacesSearchView extends AccountAddCreditCardContract {
    void showPlaceSuggestions(List<AutocompletePrediction> predictions);

    void showCarParkFilters(List<CarPark> carParks);

    void showPredictions(List<CarPark> carParks);

    void showSearchResults(List<CarPark> results);

    void showSearchError();

    void hideSuggestions();

    void showEmptyResults();

    void hideSearchLoading();

    void showHistory(List<CarPark> carParks);

    void showNearbyCarParks(List<Event> events);

    void showZoneList(List<FilterOption> filters);

    void focusSearchField();

    void showCarParkList(List<Event> events);

    void showCarParkResult(CarPark carPark);

    void clearSearchField();

    void showAddress(String text);

    void showSearchLoading();

    void showSelectedPlace(Place place);

    void hideEmptyResults();

    void showFilterSheet(FilterOption filter);

    void showSearchHint(String text);

    void showRecentSearches(List<CarPark> carParks);
}
