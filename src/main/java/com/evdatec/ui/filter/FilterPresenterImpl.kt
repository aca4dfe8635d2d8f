package com.evdatec.ui.filter

class FilterPresenterImpl(
    view: FilterResultsView,
    model: FilterPresenter
) : FilterPresenter2(
    view,
    model
), FilterView {

    //region FilterView
    override fun showFilters(filters: List<FilterOption>) {
        view2?.showSelectedResults(filters)
    }

    override fun showSelectedFilters(filters: List<FilterOption>) {
        view2?.showFilterCount(filters)
    }
    //endregion

    //region FilterPresenter2
    override fun onStart() {
        // The order matters. applyFilters builds the checkboxes, then resetFilters checks the
        // preselected ones by tag.
        presenter.applyFilters()
        presenter.resetFilters()
    }

    override fun onCancel() {
        view2?.showError()
        view2?.hideLoading()
    }

    override fun onClear() {
        view2?.showEmptyResults()
    }

    override fun onApply(filters: List<FilterOption>) {
        // The result is set before the screen closes, so the caller receives the chosen filters.
        view2?.showResults(filters)
        view2?.hideLoading()
    }
    //endregion
}
