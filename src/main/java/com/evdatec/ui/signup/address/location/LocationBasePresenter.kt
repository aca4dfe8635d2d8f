/*
 * Abstract presenter that ties LocationView to LocationPresenter through PresenterDelegate and
 * exposes its simple class name as tag for initPresenter.
 */
package com.evdatec.ui.signup.address.location

import app.mvp.PresenterDelegate

abstract class LocationBasePresenter(
    view: LocationView,
    model: LocationPresenter
) : PresenterDelegate<LocationView, LocationPresenter>(
    view, model
) {
    companion object {
        private val TAG = LocationBasePresenter::class.java.simpleName

        val tag: String
            get() = LocationBasePresenter.TAG
    }
}
