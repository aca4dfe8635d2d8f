package com.evdatec.ui.accountpage.accountqrcode;

import com.evdatec.domain.model.account.CreditCard;

import java.util.List;

import app.mvp.Presenter;

public abstract class QrCodePresenter extends Presenter<QrCodeTextView> {

    public abstract void loadQrCode();

    /**
     * The account's cards: a QR code is offered only when there is one.
     */
    public abstract List<CreditCard> getAccounts();
}
