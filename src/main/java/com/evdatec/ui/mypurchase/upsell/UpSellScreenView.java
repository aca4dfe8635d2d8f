/*
 * Callbacks an up-sell screen exposes for showing products, singly or as a list, with price,
 * currency, quantity and title, plus progress, retry, success, empty and close states.
 */
package com.evdatec.ui.mypurchase.upsell;

import com.evdatec.domain.model.reservation.UpSellProductDomainModel;

import java.util.Currency;
import java.util.List;

import app.mvp.ViewCallbacks;

public interface UpSellScreenView extends ViewCallbacks {
    void close();
    void hideProgress();
    void showCurrency(Currency currency);
    void showPrice(String price);
    void showProductDetails(UpSellProductDomainModel upSellProductDomainModel);
    void showProductList(List<UpSellProductDomainModel> products);
    void showProgress();
    void showQuantity(int quantity);
    void showRetry();
    void showSuccess();
    void showTitle(String title);
    void showUpSellEmpty();
}
