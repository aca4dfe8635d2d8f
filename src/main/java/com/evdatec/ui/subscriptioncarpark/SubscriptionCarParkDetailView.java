/*
 * Callbacks a car park detail screen receives: separate loading states for details and map, text
 * fields such as title, address, hours and price note, pricing from service zones, a photo bitmap,
 * map camera and marker placement, subscribe button toggling, access messages, and retry after a
 * failure.
 */
package com.evdatec.ui.subscriptioncarpark;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.evdatec.domain.model.carparkdata.CarParkDetails;
import com.evdatec.domain.model.carparkdata.CarParkSiteStatistic;
import com.evdatec.model.carparkdata.CarParkService;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface SubscriptionCarParkDetailView extends ViewCallbacks {
    void showDetailsLoading();

    void hideDetailsLoading();

    void showMapLoading();

    void hideRetry();

    void showTitle(String title);

    void showDescription();

    void showTimeRange(String open, String close);

    void showPhone();

    void showNavigation();

    void showAddress(String address);

    void showSpaces(int spaces);

    void showRange(int min, int max);

    void showPricing(List<CarParkService> zones);

    void showSubscribeButton();

    void moveCamera(LatLng location);

    /**
     * Takes a drawable resource id for the marker icon together with its map position.
     */
    void showMarkerAt(int resId, LatLng location);

    void showCurrency(String currencyCode);

    void showPriceNote(String memberOnly);

    void showName(String name);

    void showPhoto(Bitmap photo);

    void showEmptyStatus();

    void hideSubscribeButton();

    void showSubscription(SubscriptionCarPark carPark);

    void showError();

    void showRetry();

    /**
     * Receives per-zone statistics together with the map zoom level to draw them at.
     */
    void showZoneRates(List<CarParkSiteStatistic> zones, float zoom);

    void showAccessMessage();

    void hideAccessMessage();

    void showCarParkDetails(CarParkDetails details);
}
