package com.evdatec.ui.accountpage.accountqrcode;

import java.util.List;

import app.mvp.Presenter;

public abstract class QrCodePresenter extends Presenter {

    public abstract void loadQrCodes();

    /**
     * Raw List; the element type is not checked at compile time.
     */
    public abstract List getQrCodes();
}
