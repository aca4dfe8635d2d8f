/*
 * Methods called on the product chooser screen, bound to ProductChooserPresenter through its type
 * parameter: loading and content states, a product list with an extra string, rate details,
 * checkout navigation, and errors as plain text or an ApiException.
 */
package com.evdatec.ui.reservation.productchooser;

import com.evdatec.data.dto.api.apierror.ApiException;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * Interacts with the Product Chooser View.
 */

public interface ProductChooserView extends AccountAddCreditCardContract {

    void showLoading();

    void hideLoading();

    void showNoProducts();

    void showRateDetails(DisplayRateDomainModel rateDomainModel);

    void showProducts(List<DisplayRateDomainModel> list, String s);

    void navigateToCheckout();

    void showContent();

    void showEmptyState();

    void showRetry();

    void showError(String message);

    void showApiError(ApiException apiError);
}
