package com.evdatec.ui.accountpage.resetpassword;

import com.evdatec.domain.model.account.UserInfo;

import app.mvp.AccountAddCreditCardContract;

public interface ResetPasswordView extends AccountAddCreditCardContract {


    public void onResetSuccess();

    public void showUserEmail(UserInfo userInfo);

    public void showResetError();

    /**
     * Has no detail, like showResetError; only showResetErrorMessage carries a message string.
     */
    public void disableSubmit();

    public void showResetErrorMessage(String errorMessage);
}
