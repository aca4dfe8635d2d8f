/*
 * Abstract presenter contract binding a CarParkView to a CarParkModel. Subclasses decide how each
 * screen event is handled, such as tabs, back, retry, sharing, calls, navigation and bookings.
 */
package com.evdatec.ui.carpark

import app.mvp.PresenterDelegate

abstract class CarParkPresenter(view: CarParkView, model: CarParkModel) : PresenterDelegate<CarParkView, CarParkModel>(view, model) {
    companion object{
        /**
         * Holds the same value for every subclass, since it names this class and not the runtime
         * type.
         */
        val TAG: String = CarParkPresenter::class.java.simpleName
    }

    abstract fun onTabSelected(tabIndex: Int)

    abstract fun onBackClicked()

    abstract fun onRetryClicked()

    abstract fun onErrorShown()

    abstract fun setFavouriteState(state: Boolean)

    abstract fun onShareClicked()

    abstract fun onCallClicked()

    abstract fun onNavigateClicked()

    abstract fun onReservationClicked()

    abstract fun onBookingClicked()

    abstract fun onMapOpened()

    abstract fun onInfoLoaded()

    abstract fun onSeasonTicketClicked()
}
