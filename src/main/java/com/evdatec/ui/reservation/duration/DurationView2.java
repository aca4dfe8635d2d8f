/*
 * View contract DurationBasePresenter is typed to, showing the available rates as
 * DisplayRateDomainModel items, an empty state, or an ApiException error.
 */
package com.evdatec.ui.reservation.duration;

import com.evdatec.data.dto.api.apierror.ApiException;

import com.evdatec.domain.model.reservation.DisplayRateDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface DurationView2 extends AccountAddCreditCardContract {
    void showDurations(List<DisplayRateDomainModel> durations);

    void showEmptyState();

    void showError(ApiException apiException);
}
