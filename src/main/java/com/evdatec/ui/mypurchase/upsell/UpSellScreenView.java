package com.evdatec.ui.mypurchase.upsell;

import com.evdatec.domain.model.reservation.UpSellProductDomainModel;

import java.util.Currency;
import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Up-sell screen callbacks. The quantity line takes a string resource or a text, while the
 * currency is passed separately as a Currency.
 */
public interface UpSellScreenView extends ViewCallbacks {
    void close();
    void hideProgress();
    void showCurrency(Currency currency);
    void showQuantity(String text);
    void showProductDetails(UpSellProductDomainModel upSellProductDomainModel);
    void showProductList(List<UpSellProductDomainModel> products);
    void showProgress();
    void showQuantity(int textRes);
    void showRetry();
    void showSuccess();
    void showTitle(String title);
    void showUpSellEmpty();
}
