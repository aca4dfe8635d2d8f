/*
 * View contract the presenter drives: a title string, a product list, an empty state and hiding
 * the products.
 */
package com.evdatec.ui.mostpopularproduct;

import com.evdatec.domain.model.reservation.DisplayRateDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface MostPopularProductView extends AccountAddCreditCardContract {
    void showProductTitle(String title);

    void hideProducts();

    void showProducts(List<DisplayRateDomainModel> recommendedProducts);

    void showEmptyProducts();
}
