package com.evdatec.ui.accountpage.profile;

import com.evdatec.domain.model.account.UserInfo;

import app.mvp.AccountAddCreditCardContract;

public interface ProfileView extends AccountAddCreditCardContract {

    public void showSaveSuccess();

    public void showSaveError();

    public void showLoadError();

    public void showUserInfo(UserInfo userInfo);

    void onAccountDeleted();

    /**
     * Receives an account message string, unlike showSaveError and showLoadError, which take
     * nothing.
     */
    void showAccountError(String account);
}
