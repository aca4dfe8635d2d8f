/*
 * Contract for the QR code screen: a code by int id, an error text, an empty state, or loading on
 * and off.
 */
package com.evdatec.ui.accountpage.accountlazqrcode;

import app.mvp.AccountAddCreditCardContract;

public interface LazQrCodeView extends AccountAddCreditCardContract {
    void showQrCode(int qrCodeId);
    void showError(String error);
    void showEmptyState();
    void setLoading(boolean isLoading);
}
