package com.evdatec.ui.mypurchase;

import com.evdatec.data.dto.api.apierror.ApiException;
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse;
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import java.util.ArrayList;

import app.mvp.AccountAddCreditCardContract;

/**
 * Callbacks reporting purchase outcomes to the presenter. Payment, Pix and promo-code flows each
 * have their own callbacks. Failures are split into API-exception, message and plain cases.
 */
public interface MyPurchaseView extends AccountAddCreditCardContract {
    void showPromoCodeApplied(String promoCode, RedeemPromoCodeResponse redeemPromoCodeResponse);

    void hideLoadingIndicator();

    void showPurchaseCanceled();

    void showPurchaseDetails(String address, String phone);

    void showPromoCodeError(String errorMessage);

    void showEmptyPurchases();

    void showAdditionalServices(ArrayList itemsList);

    void showMessage(String message);

    void showPromoCodeStateError();

    void showPromoCodeInput();

    void showRedeemSuccess();

    void showPaymentMethods();

    void showErrorDialog(String message);

    void showConfirmation(String message);

    void onPixPurchaseSessionCreated(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);

    void showApiError(ApiException apiException);

    void showPromoCodeStatus(String message);

    void showTicketLink(String termsAndConditions);

    // The model's second name, handing over to the callback above.
    default void hidePromoCodeInput() {
        showPromoCodeStateError();
    }
}
