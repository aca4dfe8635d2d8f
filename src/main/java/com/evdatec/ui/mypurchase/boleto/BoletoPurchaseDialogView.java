package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.ViewCallbacks;

public interface BoletoPurchaseDialogView extends ViewCallbacks {
    /**
     * Each field's error is set separately from showBoletoDetails and from a string resource, so
     * the errors and the boleto data can change independently.
     */
    void showMonth(int errorResId);

    void showYear(int errorResId);

    void showOption(int errorResId);

    void showIndex(int errorResId);

    void showDigit(int errorResId);

    void showDay(int errorResId);

    void close();

    void showBoletoDetails(Boleto boleto);

    void showInstallment(int errorResId);

    void hideDialog();

    void setConfirmEnabled(boolean enabled);
}
