package com.evdatec.ui.mypurchase.pix;

import app.mvp.ViewCallbacks;

public interface PixPurchaseDialogView extends ViewCallbacks {
    void showLoading();

    void showPaymentApproved();

    void showExpiredMessage();

    void showCopiedFeedback();

    void setRefreshEnabled(boolean isEnabled);

    void close();

    void showQrCodeText(String text);

    void hideQrLoading();

    void showPixKey(String qrCode);

    void showCopyConfirmation();

    void hideTimer();

    /**
     * Takes the same second unit as PixPurchaseView.showTimeRemaining. showCopyConfirmation and
     * hideTimer control the timer's visibility separately from this value.
     */
    void showRemainingSeconds(long remainingSeconds);

    void showRetryButton();
}
