/*
 * Abstract presenter requiring handlers for an entered promo code and for closing.
 */
package com.evdatec.ui.mypurchase.promocode;

import app.mvp.Presenter;

public abstract class BasePromoCodePresenter2 extends Presenter {

    public abstract void onPromoCodeEntered(String promoCode);

    public abstract void onCloseClicked();
}
