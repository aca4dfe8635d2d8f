package com.evdatec.ui.filter;

import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Results and selected results are separate raw lists, passed independently.
 */
public interface FilterResultsView extends ViewCallbacks {

    void hideLoading();

    void showLoading();

    void showFilters(List list);

    void showResults(List list);

    void showSelectedResults(List list);

    void showError();
}
