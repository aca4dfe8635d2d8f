package com.evdatec.ui.activities.page.activitieswebview

import app.mvp.PresenterDelegate

/**
 * Abstract presenter contract for the receipt web screen, binding ActivitiesWebView to its model
 * and declaring the two ways content can be loaded.
 */
abstract class WebViewPresenter(view: ActivitiesWebView,
                                model: ActivitiesWebViewPresenter)
    : PresenterDelegate<ActivitiesWebView, ActivitiesWebViewPresenter>(view, model) {
    abstract fun loadReservationReceipt(id: String)

    abstract fun openParkingPassLink(parkingPassLink: String)

    companion object {
        // Shared tag that the activity passes to initPresenter alongside its own tag.
        val TAG: String = WebViewPresenter::class.java.simpleName
    }
}
