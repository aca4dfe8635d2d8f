package com.evdatec.ui.accountpage.accountqrcode;

import app.mvp.ViewCallbacks;

public interface QrCodeDetailView extends ViewCallbacks {

    /**
     * Receives the code as text; the view draws it as a QR image.
     */
    void showQrCode(String code);

    void hideQrCode();

    /**
     * Shown while the account has no card to pay with.
     */
    void showDisabledState();

    void openAddCreditCard();

    void hideLoading();

    void closeScreen();
}
