package com.evdatec.manager;

import com.evdatec.domain.model.account.CreditCard;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.TicketReservationDomainModel;

/**
 * Holds the current ticket with its number, promo code, car park and card. resetTicketReservation
 * resets it.
 */
public interface TicketManager {
  boolean isReadyToSubmit();
  String getTicketNumber();

  /** The ticket number under the name the ticket promo code model uses. */
  default String getTicketId() {
    return getTicketNumber();
  }
  String getPromoCode();
  TicketReservationDomainModel getTicketReservation();
  void setCarPark(CarPark carPark);
  CarPark getCarPark();
  void setCreditCard(CreditCard card);
  CreditCard getCreditCard();
  void setPromoCode(String promoCode);
  void setTicketNumber(String ticketNumber);
  void resetTicketReservation();
}
