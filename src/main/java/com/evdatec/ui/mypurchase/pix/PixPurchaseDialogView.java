package com.evdatec.ui.mypurchase.pix;

import app.mvp.ViewCallbacks;

public interface PixPurchaseDialogView extends ViewCallbacks {
    void showQrCode();

    void showPaymentConfirmed();

    void showPaymentExpired();

    void showCodeCopiedMessage();

    void setLoading(boolean isLoading);

    void close();

    void setQrCodeText(String text);

    void hideQrCode();

    void setQrCodeImage(String qrCode);

    void showTimer();

    void hideTimer();

    /**
     * Takes the same millisecond unit as PixPurchaseView.onTimerTick. showTimer and hideTimer
     * control visibility separately from this value.
     */
    void setRemainingTime(long remainingMillis);

    void showPaymentError();
}
