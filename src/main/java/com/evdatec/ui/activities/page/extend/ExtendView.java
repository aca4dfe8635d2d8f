package com.evdatec.ui.activities.page.extend;

import org.threeten.bp.ZonedDateTime;

import app.mvp.ViewCallbacks;

public interface ExtendView extends ViewCallbacks {

    /**
     * Takes an int value instead of a message string.
     */
    void showErrorMessage(int value);
    void showMinuteDuration(String minuteDuration);
    void showLoading();
    void showRatePlanName(String ratePlanName);
    void showAmenities(String amenities);
    void hideAmenities();
    void enableExtendButton();
    void disableExtendButton();
    void showAdditionalAmenities(String amenities);
    void showDuration(String duration);
    /**
     * Amount and currency arrive as separate strings; hidePrice removes them.
     */
    void showPrice(String amount, String currency);
    void hidePrice();
    void showExtendedDuration(String duration);
    /**
     * Pairs the chosen ZonedDateTime with an amount string.
     */
    void showSelectedDate(ZonedDateTime userSelectedDate, String amount);
    void showExtendSuccess();
    void closeScreen();

    void showExtendReservationTime(String extendReservationTime);
}
