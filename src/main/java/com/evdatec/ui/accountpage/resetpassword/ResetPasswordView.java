package com.evdatec.ui.accountpage.resetpassword;

import com.evdatec.domain.model.account.UserInfo;

import app.mvp.AccountAddCreditCardContract;

public interface ResetPasswordView extends AccountAddCreditCardContract {


    public void onPasswordReset();

    public void onUserInfoLoaded(UserInfo userInfo);

    public void onPasswordResetFailed();

    /**
     * Has no detail, like onPasswordResetFailed; only onError carries a message string.
     */
    public void onInvalidPassword();

    public void onError(String account);
}
