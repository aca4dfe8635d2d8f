package com.evdatec.ui.accountpage.resetpassword;

import app.mvp.Presenter;

public abstract class ResetPasswordPresenter extends Presenter<ResetPasswordView> {


    /**
     * Receives the account e-mail as a plain String.
     */
    public abstract void requestPasswordReset(String email);
}
