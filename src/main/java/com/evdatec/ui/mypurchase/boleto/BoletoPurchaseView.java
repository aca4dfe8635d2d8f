package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.AccountAddCreditCardContract;

public interface BoletoPurchaseView extends AccountAddCreditCardContract {
    void onBoletoLoaded(Boleto boleto);

    /**
     * Failure counterpart of onBoletoLoaded. A load reports its outcome through one or the other.
     */
    void onBoletoError();

    void onCodeCopied();
}
