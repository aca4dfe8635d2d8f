/*
 * Calls a presenter makes on filter results: loading, empty and error states, and FilterOption
 * lists for the count, results and selection.
 */
package com.evdatec.ui.filter;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface FilterResultsView extends ViewCallbacks {

    void hideLoading();

    void showEmptyResults();

    void showFilterCount(List<FilterOption> list);

    void showResults(List<FilterOption> list);

    void showSelectedResults(List<FilterOption> list);

    void showError();
}
