/*
 * Fetches the car park details for one subscription car park on the IO dispatcher and hands the
 * outcome to the view on the main thread. A successful fetch is cached in carParkDetails, shown
 * through showCarPark, and then triggers a logo download when a brand is present and logos are
 * enabled in the app config. A failed fetch calls showLoading instead. Pausing cancels pending
 * fetches, and getCarParkDetails returns null until the first success.
 */
package com.evdatec.ui.subscriptioncarpark

import android.graphics.BitmapFactory
import app.account2.AccountView
import app.image.ImageLoadCallback
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.subscription.SubscriptionCarPark
import featureflag.FeatureFlagController
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logo.CarParkLogoLoader

internal class SubscriptionCarParkModel(
  private val accountManager: AccountView,
  private val configManager: AppConfigManager,
  private val salesforceProxyAPI: SalesforceService,
  private val featureFlagController: FeatureFlagController,
  private val carPark: SubscriptionCarPark
) : SubscriptionCarParkPresenter() {

  /**
   * Network calls run on IO. onPause cancels this scope's jobs, so a pending fetch never reaches a paused
   * view.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Written only on the main dispatcher after a successful fetch; presenter actions such as
   * calling, emailing or showing site usage read it.
   */
  private var carParkDetails: CarParkDetails? = null

  override fun getSubscriptionCarPark(): SubscriptionCarPark = carPark

  override fun getCarParkDetails(): CarParkDetails? = carParkDetails

  override fun loadCarPark() {
    fetchCarParkDetails(carPark)
  }

  /**
   * Cancelling the children keeps the scope itself alive, so a later loadCarPark can launch again.
   */
  override fun onPause() {
    super.onPause()
    coroutineScope.coroutineContext.cancelChildren()
  }

  /**
   * Nothing is shown when the logo is disabled, fails to load, cannot be decoded (decodeStream
   * returns null) or throws while decoding.
   */
  private fun loadLogo(brand: String) {
    if (configManager.getAppConfig().isCarParkLogoEnabled()) {
      CarParkLogoLoader.fetchLogo(brand, accountManager.languageCode, object : ImageLoadCallback {
        override fun onSuccess(logo: InputStream?) {
          try {
            val imageDrawable = BitmapFactory.decodeStream(logo)
            imageDrawable?.let {
              (view as SubscriptionCarParkView).showCarParkImage(imageDrawable)
            }
          } catch (e: Exception) {
            // no image
          }
        }

        override fun onError() {
          // no image
        }
      })
    }
  }

  private fun fetchCarParkDetails(park: SubscriptionCarPark) {
    coroutineScope.launch {
      // The proxy flag chooses which service call is made; both take the park code and the
      // account's language code, and either result is handled the same way.
      val result = if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)) {
        salesforceProxyAPI.getCarPark(park.code, accountManager.languageCode)
      } else {
        salesforceProxyAPI.getVehicles(park.code, accountManager.languageCode)
      }
      // The result is applied on the main thread because it updates the view and carParkDetails.
      withContext(Dispatchers.Main) {
        if (result is ApiResult.Success) {
          @Suppress("UNCHECKED_CAST")
          val carPark = (result.body as CarParkDetails)
          // Cached before showCarPark so any presenter action triggered while the view renders
          // already sees the new details.
          carParkDetails = carPark
          (view as SubscriptionCarParkView).showCarPark(carPark)
          carPark.brand?.let {
            loadLogo(it)
          }
        } else {
          (view as SubscriptionCarParkView).showLoading()
        }
      }
    }
  }

}
