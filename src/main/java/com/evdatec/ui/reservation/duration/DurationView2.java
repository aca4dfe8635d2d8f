package com.evdatec.ui.reservation.duration;

import com.evdatec.data.dto.api.apierror.ApiException;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * View for duration lists, with separate empty and error states.
 */
public interface DurationView2 extends AccountAddCreditCardContract {
    void showDurations(List durations);

    void showEmptyState();

    void showError(ApiException apiException);
}
