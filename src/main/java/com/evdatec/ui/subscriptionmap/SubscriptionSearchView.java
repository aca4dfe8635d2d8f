/*
 * Callbacks for the car park search panel: suggestions, favourites and recent searches as car park
 * lists, place autocomplete predictions, a result count, loading and error feedback, clearing, and
 * showing a chosen Place or car park.
 */
package com.evdatec.ui.subscriptionmap;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface SubscriptionSearchView extends AccountAddCreditCardContract {
    void showSuggestions(List<SubscriptionCarPark> suggestions);

    void showFavorites(List<SubscriptionCarPark> favorites);

    void showResultCount(int count);

    void showSearchLoading();

    void showPredictions(List<AutocompletePrediction> results);

    void showSearchError(String errorMessage);

    void showRecentSearches(List<SubscriptionCarPark> searches);

    void clearSearch();

    void showPlace(Place place);

    void showCarPark(SubscriptionCarPark carPark);
}
