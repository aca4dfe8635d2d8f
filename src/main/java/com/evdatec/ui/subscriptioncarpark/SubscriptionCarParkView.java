/*
 * Screen callbacks for a subscription car park: a loading state, the car park details, and its
 * image as a bitmap.
 */
package com.evdatec.ui.subscriptioncarpark;

import android.graphics.Bitmap;

import com.evdatec.domain.model.carparkdata.CarParkDetails;

import app.mvp.AccountAddCreditCardContract;

public interface SubscriptionCarParkView extends AccountAddCreditCardContract {
    void showLoading();

    void showCarPark(CarParkDetails carPark);

    void showCarParkImage(Bitmap photo);
}
