package com.evdatec.ui.activities.page.extend;

import com.evdatec.data.dto.api.apierror.ApiException;

import java.math.BigDecimal;

import app.storage2.ReservationRecord;
import app.mvp.AccountAddCreditCardContract;

public interface ExtendResultView extends AccountAddCreditCardContract {

    void onError(ApiException apiException);

    /**
     * Both prices are BigDecimal; currency is passed separately as a string.
     */
    void showPrices(BigDecimal reservationPrice, BigDecimal totalPrice, String currencyCode);

    /**
     * Receives the loaded record plus its start and end as formatted strings.
     */
    void onReservationLoaded(ReservationRecord userReservation, String startDateTime, String endDateTime);

    void onUpdateError(ApiException apiException);

    void onCloseClicked();

    void onLoadStarted();

    void showErrorMessage(int messageResId);

    /**
     * Called with a string resource id when no price can be shown.
     */
    void showErrorAndHide(int messageResId);
}
