/*
 * Holds one BaseView reference; getView returns null until setView has been called.
 */
package com.evdatec.ui.base;

public abstract class BasePresenter {

    private BaseView view;

    public BaseView getView() {
        return view;
    }

    public void setView(BaseView view) {
        this.view = view;
    }
}
