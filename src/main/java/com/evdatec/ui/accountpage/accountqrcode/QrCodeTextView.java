/*
 * View contract for QrCodePresenter, which hands the received token over as a String.
 */
package com.evdatec.ui.accountpage.accountqrcode;

import app.mvp.AccountAddCreditCardContract;

public interface QrCodeTextView extends AccountAddCreditCardContract {
    public void onTokenReceived(String token);
}
