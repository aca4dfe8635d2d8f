/*
 * Feeds the presenter the filter list to build and the caller's initial selection to tick, both
 * through the view cast to FilterView.
 */
package com.evdatec.ui.filter

class FilterInteractor(
    private val filterProvider: FilterProvider,
    private var selectedFilters: List<FilterOption>
) : FilterPresenter() {

    //region FilterPresenter
    override fun applyFilters() {
        (view as FilterView).showSelectedFilters(filterProvider.visibleFilters)
    }

    override fun resetFilters() {
        (view as FilterView).showFilters(selectedFilters)
    }
    //endregion

}
