/*
 * Contract ProfilePresenter reports to: the loaded user info, save success, errors with or without
 * text, and which of the two reset-password flows to open.
 */
package com.evdatec.ui.accountpage.profile;

import com.evdatec.domain.model.account.UserInfo;

import app.mvp.AccountAddCreditCardContract;

public interface ProfileView extends AccountAddCreditCardContract {

    void showUserInfo(UserInfo userInfo);

    void onSaveSuccess();

    /**
     * Receives the message text, unlike showGenericError, which takes nothing.
     */
    void showErrorMessage(String errorMessage);

    void showGenericError();

    void openResetPassword();

    void openResetPasswordV3();
}
