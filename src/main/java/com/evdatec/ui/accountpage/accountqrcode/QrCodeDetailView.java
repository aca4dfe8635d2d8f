package com.evdatec.ui.accountpage.accountqrcode;

import app.mvp.ViewCallbacks;

public interface QrCodeDetailView extends ViewCallbacks {

    public void showQrCode();

    public void hideQrCode();

    public void showEmptyState();

    public void showLoading();

    /**
     * Receives a link string; the view decides how to open it.
     */
    void openLink(String link);

    void showError();
}
