package com.evdatec.ui.mostpopularproduct;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface MostPopularProductView extends AccountAddCreditCardContract {
    void onDurationLoaded(String duration);

    /**
     * Network failures and other product failures arrive through separate callbacks.
     */
    void onNetworkError();

    void onProductsLoaded(List products);

    void onProductsError();
}
