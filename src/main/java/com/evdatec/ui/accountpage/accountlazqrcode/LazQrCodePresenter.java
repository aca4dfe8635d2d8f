package com.evdatec.ui.accountpage.accountlazqrcode;

import app.mvp.ViewCallbacks;

public interface LazQrCodePresenter extends ViewCallbacks {
    void setLoadingVisible(boolean isLoading);

    void showResult(String result);

    void setQrCodeGenerated(boolean isQrCodeGenerated);

    void showQrCodeScreen();

    void hideQrCodeScreen();

    void setQrCodeAvailable(boolean isAvailable);

    void setQrCodeCreated(boolean isCreated);

    void showProgress();

    void hideProgress();

    /**
     * Takes the same integer id type that LazQrCodeView.showQrCode receives.
     */
    void updateQrCode(int qrCodeId);
}
