package com.evdatec.ui.activities.page.extend;

import org.threeten.bp.ZonedDateTime;

import app.mvp.ViewCallbacks;

public interface ExtendView extends ViewCallbacks {

    /**
     * The extension's own price, the reservation's price and the total each have a line;
     * hidePriceViews removes them.
     */
    void showExtensionPrice(String price);
    void showDiscount(String price);
    void showTotalPrice(String price);
    void hidePriceViews();
    void showDates(String startDateTime, String endDateTime);
    void showParkingLocation(String parkingLocation);
    void showParkingLicense(String parkingLicense);
    void showCardLast4(String cardLast4);
    /**
     * Takes a message string; showErrorRes takes a string resource id.
     */
    void showError(String errorMessage);
    void showErrorRes(int errorMessage);
    void showProgress();
    void startLoading();
    void disablePayButton();
    void showUpdating();
    void showPaymentDialog();
    void showPaymentReady();
    /**
     * Pairs the chosen ZonedDateTime with the reservation's time zone id.
     */
    void setPickerRange(ZonedDateTime extendedMinDateTime, String timeZoneId);
}
