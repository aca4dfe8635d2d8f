package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.AccountAddCreditCardContract;

public interface BoletoPurchaseView extends AccountAddCreditCardContract {
    void showBoleto(Boleto boleto);

    /**
     * Counterpart of showBoleto when there is no boleto to show. A load reports its outcome
     * through one or the other.
     */
    void showBoletoEmpty();

    void showLoading();
}
