/*
 * Abstract presenter bound to MostPopularProductView, exposing only a product fetch trigger.
 */
package com.evdatec.ui.mostpopularproduct;

import app.mvp.Presenter;

public abstract class MostPopularProductPresenter extends Presenter<MostPopularProductView> {
    public abstract void fetchProducts();
}
