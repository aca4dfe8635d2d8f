/*
 * Abstract presenter whose subclasses must supply applyFilters and resetFilters.
 */
package com.evdatec.ui.filter;

import app.mvp.Presenter;

public abstract class FilterPresenter extends Presenter {
    public abstract void applyFilters();

    public abstract void resetFilters();
}
