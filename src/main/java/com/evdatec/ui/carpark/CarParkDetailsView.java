/*
 * Calls a presenter makes on the car park details screen: details, an image, messages, a retry
 * prompt and loading state.
 */
package com.evdatec.ui.carpark;

import android.graphics.Bitmap;

import com.evdatec.domain.model.carparkdata.CarParkDetails;

import app.mvp.AccountAddCreditCardContract;

public interface CarParkDetailsView extends AccountAddCreditCardContract {

    void showDetails(final CarParkDetails carParkDetails);

    void showMessage(final String message);

    void showRetry();

    /**
     * Loading can be set either way here, or hidden through the separate hideLoading call.
     */
    void setLoading(boolean loading);

    void showImage(final Bitmap bitmap);

    void hideLoading();

}
