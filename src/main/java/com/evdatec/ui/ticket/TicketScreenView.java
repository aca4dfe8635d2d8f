/*
 * Ticket screen view contract, built on AccountAddCreditCardContract. It shows the ticket number,
 * info, plate, car park and payment method. It toggles ticket loading and the renew and cancel
 * buttons, and handles the no-ticket, cancellation, exit and error states.
 */
package com.evdatec.ui.ticket;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.reservation.TicketInfoDomainModel;

import app.mvp.AccountAddCreditCardContract;

public interface TicketScreenView extends AccountAddCreditCardContract {
    void hideTicketDetails();

    void showPaymentMethod(PaymentMethod paymentMethod);

    void showCarParkDetails(CarPark carPark);

    void showNoTicket();

    void showTicketNumber(String ticketNumber);

    void showTicketInfo(TicketInfoDomainModel ticketInfo);

    void showRenewButton();

    /**
     * days is a boxed Integer, so callers may pass null.
     */
    void showRemainingDays(Integer days);

    void hideRenewButton();

    void showPlate(String plate);

    void showTicketLoading();

    void hideTicketLoading();

    /**
     * Sits alongside showPaymentMethod with the same parameter type.
     */
    void setPaymentMethod(PaymentMethod paymentMethod);

    void showCancelButton();

    void hideCancelButton();

    void setCarPark(CarPark carPark);

    void showCancellationMessage(String message);

    void showExitPrompt();

    void dismissScreen();

    void showErrorMessage(String message);
}
