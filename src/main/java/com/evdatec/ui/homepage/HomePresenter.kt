/*
 * Declares what a home-screen presenter must handle on top of PresenterDelegate, which pairs a
 * HomepageScreen view with a HomeModel: attach and detach hooks, then one callback per user
 * action.
 */
package com.evdatec.ui.homepage

import app.mvp.PresenterDelegate

abstract class HomePresenter(view: HomepageScreen, model: HomeModel) :
    PresenterDelegate<HomepageScreen, HomeModel>(view, model) {
    abstract fun onViewAttached()
    abstract fun onViewDetached()
    abstract fun onParkingWidgetClicked()
    abstract fun onParkOneTimeButtonClicked()
    abstract fun onSubscriptionButtonClicked()
    abstract fun onParkNowClicked()
    abstract fun onParkAgainClicked()
    abstract fun onOngoingSessionCollapsedViewClicked()
    abstract fun onOngoingSessionTitleClicked()
    abstract fun onAddPromoCodeClicked()
    abstract fun onEndSessionButtonClicked()
    abstract fun onExtendSessionButtonClicked()
    abstract fun onThankYouButtonClicked()
    abstract fun onNpsSurveyDismissed()
    /**
     * Receives the rating and free text entered in the survey dialog.
     */
    abstract fun onNpsSurveySubmitted(score: Int, comment: String)
}
