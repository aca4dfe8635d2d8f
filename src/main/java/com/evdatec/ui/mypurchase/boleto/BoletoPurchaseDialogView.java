package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.ViewCallbacks;

public interface BoletoPurchaseDialogView extends ViewCallbacks {
    /**
     * Each label is set separately from showBoleto and from an int, so label text and boleto data
     * can change independently.
     */
    void setTitle(int textRes);

    void setDescription(int textRes);

    void setDueDateLabel(int textRes);

    void setAmountLabel(int textRes);

    void setBarcodeLabel(int textRes);

    void setCopyButtonText(int textRes);

    void close();

    void showBoleto(Boleto boleto);

    void setOpenButtonText(int textRes);

    void showCodeCopiedMessage();

    void setLoading(boolean isLoading);
}
