/*
 * Abstract presenter typed to UpSellView that supplies the currency and product name and starts
 * the purchase.
 */
package com.evdatec.ui.mypurchase.upsell;

import java.util.Currency;

import app.mvp.Presenter;

public abstract class UpSellBasePresenter extends Presenter<UpSellView> {

    public abstract Currency getCurrency();

    public abstract String getProductName();

    public abstract void startPurchase();
}
