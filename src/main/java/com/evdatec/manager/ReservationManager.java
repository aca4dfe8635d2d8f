/*
 * Declares the steps that build a parking reservation: car park, location, type, product, times,
 * vehicles, payment card, promo code, late-pay terms and Google Pay merchant id. It also declares
 * a modifying mode that startModifying and stopModifying switch. Each default method forwards its
 * arguments unchanged to one abstract member, so an implementation supplies only the abstract set
 * and every alias follows it.
 */
package com.evdatec.manager;

import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse;
import com.evdatec.domain.model.account.CreditCard;
import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;
import com.evdatec.domain.model.reservation.ReservationType;
import com.evdatec.model.reservation.ParkingLocation;
import com.evdatec.model.reservation.Reservation;

import java.util.List;

import app.storage2.ReservationVehicle;
import org.threeten.bp.ZonedDateTime;

/**
 * Holds the reservation being built. updateVehicles and removeInvalidPaymentMethod take typed
 * Lists. setLatePayInfo pairs a flag with a number of days. applyPromoCode takes the code
 * together with its response.
 */
public interface ReservationManager {
    void resetReservation();

    // The purchase screen's names, each handing over to a member below.
    default void clearReservation() {
        resetReservation();
    }

    default void clear() {
        resetReservation();
    }

    /**
     * Both validateReservation and confirmSubmission only enter modifying mode; neither checks the
     * reservation itself.
     */
    default void validateReservation() {
        startModifying();
    }

    default void confirmSubmission() {
        startModifying();
    }

    /**
     * Despite its name, reset only leaves modifying mode and keeps the reservation;
     * clearReservation and clear are the aliases that reach resetReservation.
     */
    default void reset() {
        stopModifying();
    }

    default void onPixPurchaseSessionCreated() {
        stopModifying();
    }

    default void setReservationType(ReservationType type) {
        selectParkingType(type);
    }

    default void setDates(ZonedDateTime from, ZonedDateTime to) {
        selectParkingTimes(from, to);
    }

    default void resetDiscount() {
        clearDiscount();
    }

    /**
     * Passes the code and the response through in the same order to applyPromoCode.
     */
    default void applyPromoResponse(String promoCode, RedeemPromoCodeResponse response) {
        applyPromoCode(promoCode, response);
    }
    boolean isModifying();
    Reservation getReservation();

    /**
     * The same reservation as getReservation, under the names most callers use.
     */
    default Reservation getCurrentReservation() {
        return getReservation();
    }

    default Reservation currentReservation() {
        return getReservation();
    }

    void updateVehicles(List<ReservationVehicle> accountVehicles);
    void setAllowedTypes(String s);
    void setSingleVehicle(ReservationVehicle vehicle);
    void selectParkingType(ReservationType type);
    void clearDiscount();
    void stopModifying();
    void setLatePayInfo(boolean isLatePay, int days);
    void removeInvalidPaymentMethod(List<PaymentMethod> cards);
    void selectCarPark(CarPark carPark);
    void selectPaymentCard(CreditCard creditCard);
    void selectParkingTimes(ZonedDateTime from, ZonedDateTime to);
    void applyGPayMerchantId(String merchantId);
    void applyPromoCode(String promoCode, RedeemPromoCodeResponse response);
    void selectParkingLocation(ParkingLocation location);
    void startModifying();
    void selectParkingProduct(DisplayRateDomainModel displayRate);
}
