/*
 * Empty abstract base tying promo code presenters to the shared Presenter type.
 */
package com.evdatec.ui.activities.promocode;

import app.mvp.Presenter;

public abstract class PromoCodeBasePresenter extends Presenter {
}
