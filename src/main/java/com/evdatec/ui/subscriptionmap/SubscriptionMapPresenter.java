/*
 * Abstract presenter for a car park map search bound to a SubscriptionSearchView, where subclasses
 * react to a found position, camera moves, typed queries, chosen place predictions or sections,
 * refresh, and car park selection.
 */
package com.evdatec.ui.subscriptionmap;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.evdatec.model.subscription.SubscriptionCarPark;

import app.mvp.Presenter;
import section.SectionType;

public abstract class SubscriptionMapPresenter extends Presenter<SubscriptionSearchView> {
    /**
     * Receives the found location together with an integer search radius.
     */
    public abstract void onLocationFound(Location location, int radius);

    public abstract void searchInBounds(String query, LatLngBounds bounds);

    public abstract void onCameraChanged(LatLngBounds bounds);

    public abstract void onSearchQueryChanged(String query);

    public abstract void onPredictionSelected(AutocompletePrediction autocompletePrediction);

    public abstract void onRefresh();

    public abstract void onPlaceSelected(SectionType section);

    public abstract void onCarParkSelected(SubscriptionCarPark carPark);
}
