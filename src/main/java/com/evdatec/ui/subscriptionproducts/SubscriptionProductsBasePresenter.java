/*
 * Empty abstract presenter base for subscription product screens, declaring no members.
 */
package com.evdatec.ui.subscriptionproducts;

import app.mvp.Presenter;

public abstract class SubscriptionProductsBasePresenter extends Presenter {
}
