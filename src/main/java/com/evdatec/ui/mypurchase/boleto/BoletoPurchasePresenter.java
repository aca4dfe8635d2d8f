package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.AccountAddCreditCardContract;
import app.mvp.Presenter;

public abstract class BoletoPurchasePresenter extends Presenter {
    public abstract void loadBoleto();

    /**
     * The boleto is handed in from outside once the form is valid.
     */
    public abstract void setBoleto(Boleto boleto);

    // The view under the name the model uses.
    protected AccountAddCreditCardContract view() {
        return getView();
    }
}
