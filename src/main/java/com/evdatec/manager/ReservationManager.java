package com.evdatec.manager;

import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse;
import com.evdatec.domain.model.account.CreditCard;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;
import com.evdatec.domain.model.reservation.ReservationType;
import com.evdatec.model.reservation.ParkingLocation;
import com.evdatec.model.reservation.Reservation;

import java.util.List;

import app.storage2.ReservationVehicle;
import org.threeten.bp.ZonedDateTime;

/**
 * Holds the reservation being built. setVehicles and setRates take raw Lists, so their element
 * types are not checked. setSelected pairs a flag with a list position. setPromoCodeResult takes
 * the code together with its response.
 */
public interface ReservationManager {
    void resetReservation();
    boolean hasActiveReservation();
    Reservation getReservation();
    void setVehicles(List filtered);
    void setLicensePlate(String changedVehicle);
    void setVehicle(ReservationVehicle changedVehicle);
    void setReservationType(ReservationType type);
    void clearSelection();
    void submitReservation();
    void setSelected(boolean isSelected, int position);
    void setRates(List rates);
    void setCarPark(CarPark carPark);
    void setCreditCard(CreditCard creditCard);
    void setDateRange(ZonedDateTime date1, ZonedDateTime date2);
    void setPromoCode(String promoCode);
    void setPromoCodeResult(String promoCode, RedeemPromoCodeResponse result);
    void setParkingLocation(ParkingLocation parkingLocation);
    void clearParkingLocation();
    void setDisplayRate(DisplayRateDomainModel displayRate);
}
