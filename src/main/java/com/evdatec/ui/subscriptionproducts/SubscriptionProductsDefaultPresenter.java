/*
 * Final, empty presenter extending SubscriptionProductsBasePresenter that adds no behavior.
 */
package com.evdatec.ui.subscriptionproducts;

public final class SubscriptionProductsDefaultPresenter extends SubscriptionProductsBasePresenter {
}
