/*
 * Calls a presenter makes on the car park screen, covering text fields such as name, address,
 * price, distance and opening hours, a Google Maps camera, marker and full-screen map, favorite
 * state, reviews, routes, nearby car parks and booking. Several come in show and hide pairs: map
 * loading, the full-screen map, the book button, reviews and details.
 */
package com.evdatec.ui.carpark;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.carparkdata.CarParkDetails;
import com.evdatec.domain.model.carparkdata.CarParkSiteStatistic;
import com.evdatec.model.carparkdata.CarParkService;

import java.util.List;
import java.util.Locale;

import app.mvp.ViewCallbacks;

public interface CarParkView extends ViewCallbacks {

    void showAddress(String address);

    void showName(String name);

    void showFavoriteState();

    /**
     * Details come with a Locale passed alongside rather than inside CarParkDetails.
     */
    void showCarParkDetails(CarParkDetails carParkDetails, Locale locale);

    void moveCameraTo(LatLng latLng);

    void setFavorite(boolean favorite);

    void showError();

    void showPrice(String price);

    void showRatings();

    /**
     * Takes two counts, the total and multikableSpaceCount, both as ints.
     */
    void showSpaceCount(int total, int multikableSpaceCount);

    void showDistance(String distance);

    /**
     * The List parameters here and in showNearbyCarParks name their element types.
     */
    void showRoutePrices(List<CarParkSiteStatistic> prices, float price);

    void showCapacity(String capacity);

    void showDirections();

    void showCarParkInfo(CarPark carPark);

    void showReviews();

    void showOpeningHours(String openingHours, String holidays);

    void hideReviews();

    void showMapLoading();

    void showRoutes();

    /**
     * The marker takes an int named draw and its position as a LatLng.
     */
    void showMarker(int draw, LatLng latLng);

    void showTitle(String title);

    void showFullScreenMap();

    /**
     * Booking results arrive as one CarParkViewState rather than as separate fields.
     */
    void showBookingResult(CarParkViewState carParkViewState);

    void hideDetails();

    void showImage(Bitmap bitmap);

    void hideFullScreenMap();

    void showBookButton();

    void showNearbyCarParks(List<CarParkService> list);

    void hideMapLoading();

    void hideBookButton();

    /**
     * Available spaces come as an int here, while showCapacity takes a string.
     */
    void showAvailableSpaces(int availableSpaces);
}
