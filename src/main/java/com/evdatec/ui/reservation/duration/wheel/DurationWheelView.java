/*
 * View contract for the wheel-based duration flow: loading state, the wheel being ready,
 * reservation type, a list of rates, the selected value as a string, increments with one given
 * separately, the empty state, and two ApiException paths, showError and showFetchError, that
 * implementations must each handle.
 */
package com.evdatec.ui.reservation.duration.wheel;

import com.evdatec.data.dto.api.apierror.ApiException;
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;
import com.evdatec.domain.model.reservation.ReservationType;

import java.util.ArrayList;
import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface DurationWheelView extends AccountAddCreditCardContract {
    void hideLoading();
    void onWheelReady();
    void setReservationType(ReservationType reservationType);
    void showMultiple(List<DisplayRateDomainModel> products);
    void showEmptyState();
    void showError(ApiException apiException);
    void showFetchError(ApiException apiException);
    void showIncrements(ArrayList<TimeIncrementResponse> increments, TimeIncrementResponse timeIncrementResponse);
    void showLoading();
    void showSelected(String selected);
}
