/*
 * Calls a presenter makes to show all filters and the selected ones as FilterOption lists.
 */
package com.evdatec.ui.filter;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface FilterView extends AccountAddCreditCardContract {

    void showFilters(List<FilterOption> list);

    void showSelectedFilters(List<FilterOption> list);
}
