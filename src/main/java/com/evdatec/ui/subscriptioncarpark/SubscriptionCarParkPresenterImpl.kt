/*
 * Drives the subscription car park detail screen: on resume it shows the cached park fields and
 * asks the model to load full details. The model reports back through the SubscriptionCarParkView
 * callbacks (showCarPark, showLoading, showCarParkImage), which this class turns into detail-view
 * calls. User actions read the model's cached details and show the phone, email, map marker or
 * site usage, or hide a section when the data is absent. Every view call goes through a safe cast,
 * so it does nothing when the view is missing or of another type.
 */
package com.evdatec.ui.subscriptioncarpark

import android.graphics.Bitmap
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkDetails
import com.evdatec.domain.model.carparkdata.CarParkSiteStatus
import com.evdatec.domain.model.carparkdata.WeekDay
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.subscriptionmap.AvailableIcons
import com.evdatec.ui.subscriptionmap.BillableIcons
import com.evdatec.ui.subscriptionmap.ParkingIconProvider
import featureflag.FeatureFlagController
import java.util.Calendar

class SubscriptionCarParkPresenterImpl(
  view: SubscriptionCarParkDetailView,
  model: SubscriptionCarParkPresenter,
  private val featureFlagController: FeatureFlagController
) : SubscriptionCarParkPresenter2(view, model), SubscriptionCarParkView {

  /**
   * The proxy flag picks the icon set; billable parks get its billable icon and all others its
   * unavailable icon.
   */
  private fun getParkingRate(park: SubscriptionCarPark): Int {
    val icons: ParkingIconProvider = if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY)) {
      AvailableIcons()
    } else {
      BillableIcons()
    }
    return if (park.isBillable) icons.billableIconRes else icons.unavailableIconRes
  }

  /**
   * Both counts must be non-null and non-empty; an empty string counts as missing.
   */
  private fun hasSpaces(park: CarPark): Boolean = !park.freeSpaces.isNullOrEmpty() && !park.totalSpaces.isNullOrEmpty()

  private fun hasSiteStatus(park: CarPark): Boolean = park.siteStatus != null

  private fun hasSiteUsage(park: CarPark): Boolean = park.siteUsage != null

  private fun showSpaces(park: CarPark) {
    val view = (view as? SubscriptionCarParkDetailView?)
    // Branches are tried in order, so a park with both space counts and a site status only shows
    // the counts.
    when {
      hasSpaces(park) -> {
        view?.showTimeRange(park.freeSpaces ?: "", park.totalSpaces ?: "")
        view?.showSubscribeButton()
      }
      // The subscribe button is shown in the other two branches but not here.
      hasSiteStatus(park) -> {
        showSiteStatus(park.siteStatus)
        view?.hideAccessMessage()
      }
      else -> {
        view?.showSubscribeButton()
        view?.hideAccessMessage()
      }
    }
  }

  private fun showSummary(park: CarPark) {
    showOpeningHours(park)
    showSpaces(park)
  }

  private fun showOpeningHours(park: CarPark) {
    val view = (view as? SubscriptionCarParkDetailView?)
    when {
      hasSiteUsage(park) -> {
        view?.showPhone()
        // Converts Calendar's day numbering (Sunday 1 to Saturday 7) to a Monday-first index:
        // Monday gives (2+5)%7 = 0 and Sunday gives (1+5)%7 = 6.
        view?.showSpaces((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7)
      }
      else -> {
        view?.showDetailsLoading()
      }
    }
  }

  private fun showSiteStatus(status: CarParkSiteStatus?) {
    val rangeResource: Int
    val imageResource: Int
    when (status) {
      CarParkSiteStatus.GREEN -> {
        rangeResource = R.string.location_message_low_disruption_expected
        imageResource = R.drawable.ic_traffic_green
      }
      CarParkSiteStatus.AMBER -> {
        rangeResource = R.string.location_message_disruption_expected
        imageResource = R.drawable.ic_traffic_amber
      }
      else -> {
        rangeResource = R.string.location_message_no_updates_expected
        imageResource = R.drawable.ic_traffic
      }
    }
    (view as? SubscriptionCarParkDetailView?)?.showRange(rangeResource, imageResource)
  }

  /**
   * Used both with the park cached on resume and with the one mapped from fetched details;
   * totalSpaces is passed on only when non-null.
   */
  private fun showParkDetails(park: SubscriptionCarPark) {
    val view = (view as? SubscriptionCarParkDetailView?)
    view?.hideDetailsLoading()
    view?.showAddress(park.name)
    view?.showCurrency(park.address)
    view?.showMapLoading()
    park.totalSpaces?.let {
      view?.showName(it)
    }
  }

  private fun hideSection() {
    (view as? SubscriptionCarParkDetailView?)?.showError()
  }

  override fun showCarParkLocation() {
    val position = model.subscriptionCarPark.position
    (view as? SubscriptionCarParkDetailView?)?.moveCamera(position)
  }

  override fun showMapMarker() {
    val park = model.subscriptionCarPark
    (view as? SubscriptionCarParkDetailView?)?.showMarkerAt(getParkingRate(park), park.position)
  }

  /**
   * The elvis branch runs when the phone or the cached details are null, which includes the time
   * before the first successful fetch.
   */
  override fun callCarPark() {
    model.carParkDetails?.phone?.let {
      (view as? SubscriptionCarParkDetailView?)?.showTitle(it)
    } ?: hidePhoneDetails()
  }

  /**
   * Called by the model on a failed fetch: the subscribe button is hidden and a retry option
   * offered.
   */
  override fun showLoading() {
    val view = (view as? SubscriptionCarParkDetailView?)
    view?.hideSubscribeButton()
    view?.showRetry()
  }

  override fun showCarPark(carParkDetails: CarParkDetails) {
    val view = (view as? SubscriptionCarParkDetailView?)
    view?.hideSubscribeButton()
    // The fetched details are first mapped to a SubscriptionCarPark so the header is drawn by the
    // same path used on resume.
    showParkDetails(SubscriptionCarPark.mapFromCarPark(carParkDetails))
    view?.showPricing(CarParkDataMapper.getCarParkServices(carParkDetails))
    showSummary(carParkDetails)
    view?.showCarParkDetails(carParkDetails)
  }

  override fun handleBackPressed() {
    super.handleBackPressed()
    (view as? SubscriptionCarParkDetailView?)?.showNavigation()
  }

  override fun onResume2() {
    super.onResume2()
    (view as? SubscriptionCarParkDetailView?)?.showEmptyStatus()
    // The cached park is shown at once, before the network result, and is redrawn once showCarPark
    // arrives.
    showParkDetails(model.subscriptionCarPark)
    model.loadCarPark()
  }

  override fun showCarParkImage(logo: Bitmap) {
    (view as? SubscriptionCarParkDetailView?)?.showPhoto(logo)
  }

  override fun hidePhoneDetails() {
    hideSection()
  }

  override fun hideEmailDetails() {
    hideSection()
  }

  override fun openSiteLink() {
    (view as? SubscriptionCarParkDetailView?)?.showAccessMessage()
  }

  override fun openSiteDetails() {
    (view as? SubscriptionCarParkDetailView?)?.showAccessMessage()
  }

  override fun showSiteUsage(weekday: Int) {
    val calendar = Calendar.getInstance()
    // The current hour is the highlight, so at 14:30 the chart marks 14.
    val highlight = calendar.get(Calendar.HOUR_OF_DAY).toFloat()
    val siteUsage = model.carParkDetails
      ?.siteUsage
      ?.findLast { it.day == WeekDay.fromInt(weekday) }
    siteUsage?.let {
      (view as? SubscriptionCarParkDetailView?)?.showZoneRates(siteUsage.usage, highlight)
    }
  }

  /**
   * Same pattern as callCarPark: a missing email or missing details hides the section.
   */
  override fun emailCarPark() {
    model.carParkDetails?.email?.let {
      (view as? SubscriptionCarParkDetailView?)?.showPriceNote(it)
    } ?: hideEmailDetails()
  }

  /**
   * Showing details also clears the retry option left by a failed fetch.
   */
  override fun setDetailsVisible(isVisible: Boolean) {
    when (isVisible) {
      true -> {
        (view as? SubscriptionCarParkDetailView?)?.let {
          it.hideRetry()
          it.showSubscription(model.subscriptionCarPark)
        }
      }
      else -> {
        (view as? SubscriptionCarParkDetailView?)?.showDescription()
      }
    }
  }

}
