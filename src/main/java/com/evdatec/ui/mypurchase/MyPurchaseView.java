package com.evdatec.ui.mypurchase;

import com.evdatec.data.dto.api.apierror.ApiException;
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse;
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import java.util.ArrayList;

import app.mvp.AccountAddCreditCardContract;

/**
 * Callbacks reporting purchase outcomes. Boleto, Pix and reservation flows each have their own
 * success callback. Failures are split into generic, message, API-exception, session-expired and
 * promo-code cases.
 */
public interface MyPurchaseView extends AccountAddCreditCardContract {
    void onPromoCodeRedeemed(String promoCode, RedeemPromoCodeResponse redeemPromoCodeResponse);

    void onPurchaseSuccess();

    void onPurchaseFailed();

    void onCardInfoLoaded(String issuer, String cardNumber);

    void onZoneLoaded(String zone);

    void onNoInternetConnection();

    void onParkingPassesLoaded(ArrayList parkingPasses);

    void onPurchaseError(String message);

    void onSessionExpired();

    void onPromoCodeInvalid();

    void onReservationCompleted();

    void onPaymentCancelled();

    void onCvcRequired(String cvc);

    void onPromoCodeError(String message);

    void onPixPurchaseSessionCreated(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);

    void onApiError(ApiException apiException);

    void onReservationCreated(String reservationId);

    void onBoletoCreated(String boletoUrl);
}
