/*
 * Declares the operations MainActivity calls on its presenter: start extras, deep links,
 * notification opens, camera-permission events and bottom-tab clicks, on a PresenterDelegate with
 * MainView as view and MainPresenter as model.
 */
package com.evdatec.ui.mainpage

import app.mvp.PresenterDelegate

abstract class MainPresenter2(
    view: MainView,
    model: MainPresenter
) : PresenterDelegate<MainView, MainPresenter>(view, model) {

    abstract fun onCameraPermissionRequested()

    abstract fun handleStartExtras(showActivityTab: Boolean, fromPurchase: Boolean)

    abstract fun handleDeepLinkUri(uriString: String)

    abstract fun onCameraPermissionClicked()

    abstract fun initialize()

    abstract fun onNavItemAccountClicked()

    /**
     * The bottom bar's second tab calls this with both flags false.
     */
    abstract fun resetTabs(isResetParking: Boolean, isResetMyActivity: Boolean)

    abstract fun onNavItemHomeClicked()

    abstract fun onNavItemMyQrClicked()

    abstract fun onNavItemScanTicketClicked()

    abstract fun onNotificationOpened()

    companion object {
        val TAG: String = MainPresenter2::class.java.simpleName
    }
}
