/*
 * Screen callbacks for submitting user details: loading and progress indicators, errors as an
 * ApiException, a resource id or text, success, navigation onward, and enabling submit.
 */
package com.evdatec.ui.signup.userinfo;

import com.evdatec.data.dto.api.apierror.ApiException;

import app.mvp.AccountAddCreditCardContract;

public interface UserInfoView extends AccountAddCreditCardContract {
    void showLoading();

    void hideLoading();

    void showApiError(ApiException exception);

    void showNavigateNext();

    void showErrorRes(int errorRes);

    void showSuccess();

    void showMessage(String message);

    /**
     * Receives the postcode and address errors together, so both fields update in one call.
     */
    void showAddressError(String postcodeError, String addressError);

    void setSubmitEnabled(boolean enabled);

    void showKeyboard();

    void showProgress();

    void showToast(String message);

    void hideProgress();

    void clearErrors();

}
