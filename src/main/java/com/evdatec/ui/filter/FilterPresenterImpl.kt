/*
 * Turns model callbacks and user actions into calls on the activity: model results become checkbox
 * building and ticking, and actions set the result before finishing.
 */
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
        view?.showSelectedResults(filters)
    }

    override fun showSelectedFilters(filters: List<FilterOption>) {
        view?.showFilterCount(filters)
    }
    //endregion

    //region FilterPresenter2
    override fun onStart2() {
        // Order matters: applyFilters builds the checkboxes and resetFilters ticks the selected
        // ones, which needs those boxes to exist.
        model.applyFilters()
        model.resetFilters()
    }

    override fun onCancel() {
        view?.showError()
        view?.hideLoading()
    }

    override fun onClear() {
        view?.showEmptyResults()
    }

    override fun onApply(filters: List<FilterOption>) {
        view?.showResults(filters)
        view?.hideLoading()
    }
    //endregion
}
