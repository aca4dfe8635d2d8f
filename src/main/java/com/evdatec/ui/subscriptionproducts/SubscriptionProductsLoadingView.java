/*
 * Loading view contract for subscription products, built on AccountAddCreditCardContract: it shows
 * or hides a spinner, shows the products together with a subscription code, and reports a failed
 * request by error title.
 */
package com.evdatec.ui.subscriptionproducts;

import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface SubscriptionProductsLoadingView extends AccountAddCreditCardContract {
    void showSpinner();

    void showProductsWithCode(List<SubscriptionRateDomainModel> products, String subscriptionCode);

    /**
     * The nested DefaultImpls helper calls this with null in place of errorTitle when the lowest
     * mask bit is set, for example mask 1, and throws if handler is non-null.
     */
    void onApiRequestFailed(String errorTitle);

    void hideSpinner();

    // Bridge for the Kotlin default argument of onApiRequestFailed.
    abstract class DefaultImpls { public static void onApiRequestFailed(SubscriptionProductsLoadingView view, String errorTitle, int mask, Object handler) { if (handler != null) { throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onApiRequestFailed"); } if ((mask & 1) != 0) { errorTitle = null; } view.onApiRequestFailed(errorTitle); } }
}
