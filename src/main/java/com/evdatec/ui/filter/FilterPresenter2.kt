/*
 * Declares the user actions the activity forwards (cancel, clear and apply) on top of
 * PresenterDelegate, and exposes its class simple name as tag for presenter setup.
 */
package com.evdatec.ui.filter

import app.mvp.PresenterDelegate

abstract class FilterPresenter2(
    view: FilterResultsView,
    model: FilterPresenter
) : PresenterDelegate<FilterResultsView, FilterPresenter>(
    view,
    model
) {

    abstract fun onCancel()

    abstract fun onClear()

    abstract fun onApply(filters: List<FilterOption>)

    companion object {
        private val TAG = FilterPresenter2::class.java.simpleName
        val tag: String
            get() = TAG
    }
}
