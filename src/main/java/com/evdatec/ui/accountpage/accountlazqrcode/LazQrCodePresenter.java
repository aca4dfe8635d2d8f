package com.evdatec.ui.accountpage.accountlazqrcode;

import app.mvp.ViewCallbacks;

public interface LazQrCodePresenter extends ViewCallbacks {
    void showLoading(boolean value);

    void showSubscriptionItem(boolean value);

    /**
     * Receives the token as text; the screen draws it as a QR image.
     */
    void showQrCode(String code);

    /**
     * Takes a string resource id, shown in place of a code.
     */
    void showErrorResource(int message);

    void setSubscriptionChecked(boolean flag);

    void setAutoRenewChecked(boolean flag);

    void openMap();

    void showRemoveDialog();

    void openAddCreditCard();

    void closeScreen();
}
