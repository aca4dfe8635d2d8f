/*
 * Abstract presenter typed to PriceBreakdownView that loads a reservation's price with a coupon
 * code, takes Google Pay PaymentData for the selected method, handles deep links and confirmation,
 * and reports payment progress, Pix availability and the parking pass.
 */
package com.evdatec.ui.priceBreakdown;

import android.net.Uri;

import com.evdatec.model.parcel.payment.ParkingPassParcel;
import com.evdatec.model.reservation.Reservation;

import com.google.android.gms.wallet.PaymentData;

import app.mvp.Presenter;

public abstract class PriceBreakdownBasePresenter extends Presenter<PriceBreakdownView> {
    public abstract void handleDeepLink(Uri uri);
    public abstract boolean isPaymentInProgress();
    public abstract void loadPrice(Reservation reservation, String couponCode);
    public abstract void onConfirmClicked();
    public abstract void onPaymentMethodSelected(PaymentData paymentData);
    public abstract boolean isPixEnabled();
    public abstract ParkingPassParcel getParkingPass();
}
