package com.evdatec.manager;

import com.evdatec.domain.model.account.CreditCard;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.TicketReservationDomainModel;

/**
 * Holds the current ticket with its number, plate, car park and card. clearTicket resets it.
 */
public interface TicketManager {
  boolean hasTicket();
  String getTicketNumber();
  String getPlateNumber();
  TicketReservationDomainModel getReservation();
  void setCarPark(CarPark carPark);
  CarPark getCarPark();
  void setCreditCard(CreditCard card);
  CreditCard getCreditCard();
  void setPlateNumber(String cardNumber);
  void setTicketNumber(String ticketNumber);
  void clearTicket();
}
