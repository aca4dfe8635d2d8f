package com.evdatec.ui.mypurchase.boleto;

import com.evdatec.domain.model.account.Boleto;

import app.mvp.Presenter;

public abstract class BoletoPurchasePresenter extends Presenter {
    public abstract void onCopyCodeClicked();

    /**
     * The boleto is handed in from outside, because this presenter declares no loading method.
     */
    public abstract void setBoleto(Boleto boleto);
}
