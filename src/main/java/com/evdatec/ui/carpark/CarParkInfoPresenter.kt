/*
 * Model side of the car park screen. It holds one car park, loads its details from a remote
 * service on an IO coroutine, checks local storage for whether the park is a favourite, and pushes
 * the results to the view. loadData starts both lookups without waiting on either, so they can
 * finish in any order. Analytics events carry the login state, and onDestroy cancels the coroutine
 * scope so a pending fetch stops before it touches the view.
 */
package com.evdatec.ui.carpark

import android.graphics.BitmapFactory

import app.account2.AccountView
import app.analytics.Analytics
import app.logo.CarParkLogoLoader
import app.reservation.storage.RealmListener
import app.reservation.storage.RealmStorage
import app.storage2.CarParkRecord
import app.image.ImageLoadCallback

import com.google.gson.Gson
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.BaseCarPark
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.map.MapHelper

import java.io.InputStream
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarParkInfoPresenter(private val accountManager: AccountView,
                           private val configManager: AppConfigManager,
                           private val realmStorage: RealmStorage,
                           private val salesforceProxyAPI: SalesforceService,
                           private val analytics: Analytics,
                           private val carPark: CarPark,
                           private val gson: Gson
) : CarParkModel() {

    private var carParkDetails: CarParkDetails? = null
    /**
     * This scope is owned by the presenter, cancelled in onDestroy and never recreated, so a fetch
     * launched after destruction does not run.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun loadData() {
        fetchCarParkDetails(carPark)
        checkIfFavourite(carPark)
    }
    override fun trackCarParkViewed() {
        analytics.logEvent(getViewedEventName(carPark), accountManager.isLoggedIn())
    }

    override fun trackCarParkSelected() {
        analytics.logEvent("carpark_selected_from_info", accountManager.isLoggedIn())
    }

    /**
     * Looks for the car park among stored entries by comparing carParkId with the park's id,
     * skipping anything that is not a BaseCarPark. An empty list or no match gives false, and an
     * error also passes false to setLoading.
     */
    class FavouriteCheckCallback(private val park: CarPark,
                                 private val presenter: CarParkInfoPresenter) : RealmListener<List<*>> {
        override fun onSuccess(response: List<*>) {
            val isInList = response.filterIsInstance<BaseCarPark>().any { carPark -> carPark.carParkId == park.id }
            presenter.view.setLoading(isInList)
        }

        override fun onError(errorMessage: String) {
            presenter.view.setLoading(false)
        }
    }

    override fun addToFavourites() {
        // Stores the whole car park as JSON keyed by its id, while removeFromFavourites needs only
        // that id.
        val record = CarParkRecord(carPark.id, gson.toJson(carPark))
        realmStorage.savePark(record)
        trackFavouriteAdded()
    }

    override fun openSeasonTicket() {
        val seasonTicketUrl = carPark.externalSeasonTicketUrl
        // Needs both the config flag, checked against this park's reservationsEnabled, and a
        // non-null external URL. Otherwise the view is told to show retry.
        if (configManager.getAppConfig().isSeasonTicketEnabled(carPark.reservationsEnabled) &&
            seasonTicketUrl != null
        ) {
            view.showMessage(seasonTicketUrl)
        } else {
            view.showRetry()
        }
    }

    override fun getCarPark(): CarPark = carPark
    override fun getAuthToken(): String = accountManager.getLanguageCode()
    override fun getCarParkDetails(): CarParkDetails? = carParkDetails
    override fun isCarParkEligible(): Boolean = MapHelper.isEligibleCarPark(carPark, configManager.getAppConfig())
    override fun hasExternalSeasonTicket(): Boolean = CarParkDataMapper.isExternalSeasonTicket(carPark)
    override fun hasGrsId(): Boolean = MapHelper.hasCarParkGrsId(carPark)
    override fun isUserLoggedIn(): Boolean = accountManager.isLoggedIn()

    private fun checkIfFavourite(park: CarPark) {
        realmStorage.getParks(FavouriteCheckCallback(park, this))
    }
    
    private fun getViewedEventName(park: CarPark) : String {
        // Example: a park with isBookingOnlineEnabled set to true logs bookable_carpark_viewed,
        // and any other park logs offline_carpark_viewed.
        return if (park.isBookingOnlineEnabled) "bookable_carpark_viewed" else "offline_carpark_viewed"
    }

    private fun trackFavouriteAdded() {
        analytics.logEvent("carpark_added_to_favourites", accountManager.isLoggedIn())
    }

    override fun removeFromFavourites() {
        realmStorage.removePark(carPark.id)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun fetchCarParkDetails(park: CarPark) {
        scope.launch {
            // The language code is lowercased here but passed unchanged to the logo loader.
            val response = salesforceProxyAPI.getCarPark(park.id, accountManager.getLanguageCode().lowercase(Locale.getDefault()))
            // The field and the view are updated only on the main thread. The body is cast
            // directly to CarParkDetails, so a success carrying another type throws.
            withContext(Dispatchers.Main) {
                if (response is ApiResult.Success) {
                    val details = response.body as CarParkDetails

                    carParkDetails = details
                    view.showDetails(details)
                    // The brand value is used as the logo URL, and no logo is requested when it is
                    // null.
                    details.brand?.let { brand -> loadLogoImage(brand) }
                } else {
                    //error happened
                    view.hideLoading()
                }
            }
        }
    }

    private fun loadLogoImage(logoUrl: String) {
        if (configManager.getAppConfig().isCarParkLogoEnabled()) {
            CarParkLogoLoader.fetchLogo(logoUrl, accountManager.getLanguageCode(), object : ImageLoadCallback {
                override fun onError() {

                }

                // decodeStream returns null for data it cannot decode, and any thrown exception is
                // swallowed, so a bad logo leaves the view without an image.
                override fun onSuccess(inputStream: InputStream?) {
                    try {
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        if(bitmap != null) {
                            view.showImage(bitmap)
                        }
                    } catch (ignore: Exception) {
                    }
                }
            })
        }
    }
}
