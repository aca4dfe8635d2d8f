package com.evdatec.ui.carpark

import app.mvp.Presenter
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails

/**
 * Model of the car park screen: loads the details and favourite state, and tracks the screen's events.
 */
abstract class CarParkModel : Presenter<CarParkDetailsView>() {
    abstract fun loadData()

    abstract fun trackCarParkViewed()

    abstract fun trackCarParkSelected()

    abstract fun addToFavourites()

    abstract fun removeFromFavourites()

    abstract fun openSeasonTicket()

    abstract fun getCarPark(): CarPark

    abstract fun getAuthToken(): String

    abstract fun getCarParkDetails(): CarParkDetails?

    abstract fun isCarParkEligible(): Boolean

    abstract fun hasExternalSeasonTicket(): Boolean

    abstract fun hasGrsId(): Boolean

    abstract fun isUserLoggedIn(): Boolean
}
