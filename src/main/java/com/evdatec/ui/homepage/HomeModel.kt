package com.evdatec.ui.homepage

import android.location.Location
import app.mvp.Presenter
import com.evdatec.domain.model.carparkdata.CarPark

/**
 * The home screen's model. HomepagePresenter loads the data and reports to its view, the
 * HomePresenter2 that drives HomeScreenView.
 */
abstract class HomeModel : Presenter<HomepageView>() {
    abstract fun onCarParkSelected(carPark: CarPark)
    abstract fun onCarParkDetailRequested(carPark: CarPark)
    abstract fun onLocationChanged(location: Location, locationSearchCountriesParameter: String)
    abstract fun loadParkAgain()
    abstract fun refreshParkAgain()
    abstract fun loadReservations()
    abstract fun loadNpsSurvey()
    abstract fun trackRepurchaseTap()
    abstract fun trackParkNowTap()
    abstract fun trackSearchTap()
    abstract fun cancelScopes()
    abstract fun submitRating(rating: Int?, ratingText: String?)
}
