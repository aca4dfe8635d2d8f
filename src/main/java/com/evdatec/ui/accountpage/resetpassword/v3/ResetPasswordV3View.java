package com.evdatec.ui.accountpage.resetpassword.v3;

import app.mvp.ViewCallbacks;

public interface ResetPasswordV3View extends ViewCallbacks {
    void showLoading();
    /**
     * Receives a ready-made message string to display.
     */
    void showMessage(String s);
}
