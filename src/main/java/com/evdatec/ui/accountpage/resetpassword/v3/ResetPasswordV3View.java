package com.evdatec.ui.accountpage.resetpassword.v3;

import app.mvp.ViewCallbacks;

public interface ResetPasswordV3View extends ViewCallbacks {
    void close();
    /**
     * Receives the ready-made URL of the page to show.
     */
    void loadUrl(String url);
}
