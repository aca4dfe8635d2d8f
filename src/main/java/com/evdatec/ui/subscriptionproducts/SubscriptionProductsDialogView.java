/*
 * Dialog view contract to show a prompt message, go to checkout, or close.
 */
package com.evdatec.ui.subscriptionproducts;

import app.mvp.ViewCallbacks;

public interface SubscriptionProductsDialogView extends ViewCallbacks {
    void showPromptMessage(String message);

    void navigateToCheckout();

    void close();
}
