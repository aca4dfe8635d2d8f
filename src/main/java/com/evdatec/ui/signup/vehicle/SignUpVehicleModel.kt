/*
 * Holds the vehicle step's sign-up state and decides from the app config and a stored rule string
 * which of the country and state fields apply. The selected country starts as the configured
 * country and the selected state starts empty; the presenter changes them through setCountry,
 * setState and clearState. addVehicle either stores the vehicle in the sign-up data at once or,
 * when the config enables saving via API, posts it. On that API path it then re-authenticates to
 * refresh the stored account before telling the view it succeeded.
 */
package com.evdatec.ui.signup.vehicle

import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.location.Country
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.parcel.location.State
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import app.storage2.ReservationVehicle

class SignUpVehicleModel(
  private val accountManager: AccountView,
  private val accountApi: AccountService,
  private val configManager: AppConfigManager,
  private val analytics: Analytics,
  private val preferenceStorage: PreferenceStorage
) : VehicleModel() {

  companion object

  /**
   * Read once when the model is built; a later config change does not reset it.
   */
  private var selectedCountry: Country = configManager.getConfig().country

  /**
   * Null until a state is chosen, in which case saveVehicle sends no state code.
   */
  private var selectedState: State? = null

  override fun getCountry(): Country = selectedCountry

  override fun getVehicle(): ReservationVehicle {
    // Requires a vehicle already present in the sign-up data; the !! throws otherwise.
    return accountManager.getSignUpData().vehicle!!
  }

  /**
   * True only when both flags hold; for example, details required but country field disabled gives
   * false.
   */
  override fun isCountryFieldRequired(): Boolean = isVehicleDetailsRequired() && isCountryFieldVisible()

  /**
   * Visibility and requirement share one rule, so a visible state field is always required.
   */
  override fun isStateFieldVisible(): Boolean = isStateFieldRequired()

  override fun isVehicleSaved(): Boolean = accountManager.getSignUpData().isVehicleAdded

  override fun addVehicle(vehicle: ReservationVehicle) {
    // The local branch reports success and logs the event straight away, with no network call.
    if (isVehicleSaveViaApi()) {
      saveVehicle(vehicle)
    } else {
      accountManager.getSignUpData().vehicle = vehicle
      view.showEmptyState()
      trackVehicleAdded()
    }
  }

  override fun setCountry(country: Country) {
    this.selectedCountry = country
  }

  override fun setState(state: State) {
    this.selectedState = state
  }

  override fun clearState() {
    this.selectedState = null
  }

  // The state is shown unless the licence plate rule contains the plate state,
  // in which case it depends on the config flag
  private fun isStateAllowedByLicenceRule(): Boolean =
    !getLicencePlateRule().contains("LICENCEPLATESTATE") || isLicencePlateStateEnabled()

  private fun isStateFieldEnabled(): Boolean = configManager.getConfig().isStateFieldEnabled()

  /**
   * For example, with the state field enabled and the plate-state flag off, a rule containing
   * LICENCEPLATESTATE gives false, while a rule without it gives true.
   */
  private fun isStateFieldRequired(): Boolean = isStateFieldEnabled() && isStateAllowedByLicenceRule()

  private fun getLicencePlateRule(): String {
    // The rule text comes from the excluded-fields preference.
    return preferenceStorage.getExcludedFields()
  }

  private fun isLicencePlateStateEnabled(): Boolean =
    configManager.getConfig().isLicencePlateStateEnabled()

  private fun isVehicleSaveViaApi(): Boolean = configManager.getConfig().isSaveVehicleViaApiEnabled()

  private fun isVehicleDetailsRequired(): Boolean = configManager.getConfig().isVehicleDetailsRequired()

  private fun isCountryFieldVisible(): Boolean = configManager.getConfig().isCountryFieldEnabled()

  private fun trackVehicleAdded() {
    // The event carries whether the user is logged in.
    analytics.logEvent("signup_vehicle_added", accountManager.isLoggedIn())
  }

  private fun saveVehicle(vehicle: ReservationVehicle) {
    // Read once into a local, so the request uses a single snapshot of the selection.
    val state = selectedState
    val vehicleRequest = VehicleDetailRequest(
        0,
        true,
        vehicle.vehicleIdV3,
        vehicle.licensePlate,
        vehicle.color,
        vehicle.make,
        vehicle.model,
        state?.stateCode.takeIf { isStateFieldRequired() },
        selectedCountry.countryCode.takeIf { isCountryFieldVisible() },
    ).apply {
      iSOLangCode = accountManager.getLanguageCode()
    }

    val accountData = SaveVehicleRequest(vehicleRequest, "")
    // Success of the save starts authenticateAccount; only when both calls succeed is the account
    // stored and the view told.
    accountApi.saveVehicle(
        accountData,
        accountManager.getUserInfo().idV3,
        object : ApiResponseListener {
          override fun onApiError(e: ApiException) {
            // Errors and failures on either call show the generic vehicle error; only network
            // errors show the network message.
            view.showVehicleError(R.string.myinfo_body_vehicle_error)
          }

          override fun onResponse(responseString: JsonObject) {
            accountApi.authenticateAccount(
                accountManager.getUserInfo().email,
                object : ApiResponseListener {
                  override fun onApiError(e: ApiException) {
                    view.showVehicleError(R.string.myinfo_body_vehicle_error)
                  }

                  override fun onResponse(responseString: JsonObject) {
                    // Maps the raw JSON into the V3 account data; the !! below throws if Gson
                    // returns null.
                    val accountData = Gson().fromJson(
                        responseString,
                        AccountDataV3Response::class.java
                    )
                    val response = AccountApiCallResponse(accountData!!)
                    val accountResponse =
                        AccountMappers.getAccountMapper().map(response) as AccountModel
                    saveAccount(accountResponse)
                  }

                  private fun saveAccount(model: AccountModel) {
                    // Ends the same way as the local branch: view.showEmptyState, then the
                    // analytics event.
                    accountManager.saveAccount(model, preferenceStorage)
                    view.showEmptyState()
                    trackVehicleAdded()
                  }

                  override fun onFailure() {
                    view.showVehicleError(R.string.myinfo_body_vehicle_error)
                  }

                  override fun onNetworkError() {
                    view.showVehicleError(R.string.myinfo_networkerror)
                  }
                }
            )
          }

          override fun onFailure() {
            view.showVehicleError(R.string.myinfo_body_vehicle_error)
          }

          override fun onNetworkError() {
            view.showVehicleError(R.string.myinfo_networkerror)
          }
        }
    )
  }
}
