package com.evdatec.ui.activities.page.extend;

import com.evdatec.data.dto.api.apierror.ApiException;

import java.math.BigDecimal;

import app.storage2.ReservationRecord;
import app.mvp.AccountAddCreditCardContract;

public interface ExtendResultView extends AccountAddCreditCardContract {

    void onExtendPriceError(ApiException error);

    /**
     * Both durations are BigDecimal; currency is passed separately as a string.
     */
    void onExtendPriceLoaded(BigDecimal oldReservationDuration, BigDecimal extendedDuration, String currency);

    /**
     * Receives the extended record plus the previous duration as a string.
     */
    void onReservationExtended(ReservationRecord extendedReservation, String previousDuration, String currency);

    void onExtendError(ApiException error);

    void onExtendCancelled();

    void onExtendUnavailable();

    void onMinutesSelected(int userMinutes);

    /**
     * Called with an int length when the duration limit is reached.
     */
    void onDurationLimitReached(int length);
}
