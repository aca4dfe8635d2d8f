package com.evdatec.ui.accountpage.resetpassword;

import app.mvp.Presenter;

public abstract class ResetPasswordPresenter extends Presenter{


    /**
     * Receives the new password as a plain String.
     */
    public abstract void resetPassword(String password);
}
