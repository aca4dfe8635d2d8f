package com.evdatec.ui.filter;

/**
 * Abstract and empty. Unlike FilterPresenter, it does not extend Presenter.
 */
public abstract class FilterBasePresenter {
}
