/*
 * Declares the purchase screen's model as abstract operations and adds concrete forwarders on top
 * of them. Apart from paymentMethods and the null checks, each forwarder calls one abstract member
 * and adds nothing. Subclasses implement only the abstract part, so changing what an abstract
 * member does also changes every forwarder that maps to it. The names do not predict the target.
 * Several forwarders named for flow steps only fire analytics events, and the license plate and
 * pass name are stored in the flight fields.
 */
package com.evdatec.ui.mypurchase;

import android.net.Uri;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.model.parcel.payment.ParkingPassParcel;
import com.evdatec.model.reservation.Reservation;
import com.google.android.gms.wallet.PaymentData;

import java.util.ArrayList;
import java.util.List;

import app.mvp.Presenter;

/**
 * The purchase screen's model (MyPurchaseInteractor): analytics events, the reservation and promo
 * requests, the flight fields and the payment choices. MyPurchasePresenter calls it by the second
 * names at the end, which hand over to these.
 */
public abstract class MyPurchaseModel extends Presenter<MyPurchaseView> {
    public abstract void trackAutoRenewNo();

    public abstract void trackAutoRenewYes();

    public abstract void trackChangeCreditCard();

    public abstract void trackChangeDuration();

    public abstract void trackChangeProduct();

    public abstract void trackParkingTypeChanged();

    public abstract void trackPriceBreakdown();

    public abstract void trackParkingTypeDetails();

    public abstract void trackPromoOpened();

    public abstract void trackCancelled();

    public abstract void trackSuccessful();

    public abstract void trackChangeVehicle();

    public abstract void trackServiceAdded();

    public abstract void trackServiceOpened();

    public abstract void submitPayment(PaymentData paymentData);

    public abstract void submitReservation(Reservation reservation);

    public abstract void redeemPromoCode(Reservation reservation, String promoCode);

    public abstract void setInboundFlightInfo2(String flightInfo);

    public abstract void setOutboundFlightInfo2(String flightInfo);

    public abstract void clearPaymentTransaction();

    public abstract void handlePaymentUri(Uri uri);

    public abstract void loadParkingFees();

    public abstract void loadTermsAndConditions();

    public abstract String getInboundFlightNumber2();

    public abstract String getOutboundFlightNumber2();

    public abstract boolean isAdditionalServicesEnabled();

    public abstract ParkingPassParcel getParkingPass();

    /** Pix first when available, then the account's payment methods, then Boleto. */
    public abstract List<Object> getPurchaseItems();

    public abstract PaymentMethod getPaymentMethod();

    public abstract boolean isPromoEnabled();

    public abstract boolean needsPaymentDetails();

    public abstract boolean isVehicleChangeEnabled();

    public abstract boolean isInboundFlightRequired();

    public abstract boolean isOutboundFlightRequired();

    public abstract boolean isReservationValid();

    public abstract boolean isLoggedIn();

    // The presenter's second names, each handing over to a member above.

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    public boolean isSeasonTicketFlow() {
        return needsPaymentDetails();
    }

    public boolean isSeasonTicketAllowed() {
        return isVehicleChangeEnabled();
    }

    public boolean isLocationChanged() {
        return isAdditionalServicesEnabled();
    }

    public void clearLocationChange() {
        // Calls loadParkingFees, so this starts the fee load; no state is cleared in this class.
        loadParkingFees();
    }

    public void loadPaymentMethods() {
        // Calls loadTermsAndConditions. The payment methods themselves come from getPurchaseItems
        // through paymentMethods.
        loadTermsAndConditions();
    }

    public List<PaymentMethod> paymentMethods() {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        // Keeps only the PaymentMethod entries of getPurchaseItems, in their original order. Any
        // other type is dropped, and so is a null element, since instanceof is false for null.
        // Example: for [pixItem, cardA, cardB, boletoItem] where only the cards are PaymentMethod,
        // the result is [cardA, cardB]. A new list is built on each call, so editing it leaves the
        // purchase items untouched.
        for (Object item : getPurchaseItems()) {
            if (item instanceof PaymentMethod) {
                paymentMethods.add((PaymentMethod) item);
            }
        }
        return paymentMethods;
    }

    public PaymentMethod selectedPaymentMethod() {
        return getPaymentMethod();
    }

    public boolean hasPaymentMethodSelected() {
        // Asks the abstract getter again rather than reading a cached value: true whenever it
        // currently returns non-null.
        return getPaymentMethod() != null;
    }

    public boolean hasSelectedVehicle() {
        return isReservationValid();
    }

    public boolean hasLicensePlate() {
        // The license plate is the inbound flight value. setLicensePlate writes through
        // setInboundFlightInfo2, and a null inbound number reads as no plate.
        return getInboundFlightNumber2() != null;
    }

    public String licensePlate() {
        return getInboundFlightNumber2();
    }

    public void setLicensePlate(String licensePlate) {
        setInboundFlightInfo2(licensePlate);
    }

    public boolean hasPassName() {
        // The pass name likewise shares the outbound flight value with setOutboundFlightInfo2 and
        // getOutboundFlightNumber2.
        return getOutboundFlightNumber2() != null;
    }

    public String passName() {
        return getOutboundFlightNumber2();
    }

    public void setPassName(String passName) {
        setOutboundFlightInfo2(passName);
    }

    public void applyPromo(Reservation reservation, String promoCode) {
        redeemPromoCode(reservation, promoCode);
    }

    public void saveReservation(Reservation reservation) {
        submitReservation(reservation);
    }

    public void submitPaymentData(PaymentData paymentData) {
        submitPayment(paymentData);
    }

    public ParkingPassParcel parkingPass() {
        return getParkingPass();
    }

    public void requestBillingInfo() {
        clearPaymentTransaction();
    }

    public void startReservation() {
        // From here down, each flow-named method only records the analytics event it forwards to.
        // For example, startReservation fires trackChangeProduct and starts nothing else in this
        // class.
        trackChangeProduct();
    }

    public void proceedToNextStep() {
        trackParkingTypeDetails();
    }

    public void finishReservation() {
        trackParkingTypeChanged();
    }

    public void prepareParkingDetails() {
        trackChangeDuration();
    }

    public void confirmAutoRenew() {
        trackChangeCreditCard();
    }

    public void cancelFlow() {
        trackCancelled();
    }

    public void resetPass() {
        trackSuccessful();
    }

    public void resetState() {
        trackPriceBreakdown();
    }

    public void closePromoDialog() {
        trackPromoOpened();
    }

    public void refreshPurchase() {
        trackServiceAdded();
    }

    public void resumeReservation() {
        trackServiceOpened();
    }

    public void enableAutoRenew() {
        trackAutoRenewYes();
    }

    public void disableAutoRenew() {
        trackAutoRenewNo();
    }

    public void loadPurchaseDetails() {
        trackChangeVehicle();
    }
}
