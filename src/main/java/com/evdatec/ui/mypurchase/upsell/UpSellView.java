/*
 * View contract UpSellBasePresenter is typed to: loading state, error messages and the list of
 * up-sell products to show.
 */
package com.evdatec.ui.mypurchase.upsell;

import com.evdatec.domain.model.reservation.UpSellProductDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface UpSellView extends AccountAddCreditCardContract {
    void hideLoading();
    void showError(String message);
    void showLoading();
    void showUpSellProducts(List<UpSellProductDomainModel> products);
}
