/*
 * Builds and sends the save-vehicle request for the add-vehicle flow, turns the reply into an
 * account model and reports the outcome to its view. Field flags are getters over the app config
 * and the excluded-fields preference, so each read reflects current settings. The chosen country
 * and state are kept as mutable state, set through setCountry, setState and clearState, and read
 * when saveVehicle builds its request. After a successful save, the account comes either from a
 * second authenticateAccount call or straight from the save response. It is stored through
 * accountManager, and the new vehicle is then found in it by licence plate.
 */
package com.evdatec.ui.accountpage.accountaddvehicle

import app.account2.AccountView
import service.AccountService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.equalsIgnoreWhitespace
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.account.VehicleDetailModel
import com.evdatec.domain.model.location.Country
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.location.State
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import app.storage2.ReservationVehicle

class AccountAddVehicleModel(
    private val accountManager: AccountView,
    private val accountApi: AccountService,
    private val configManager: AppConfigManager,
    private val preferenceStorage: PreferenceStorage
) : AddVehicleModel() {

    companion object

    private val storedValidationMode: String
        get() = preferenceStorage.excludedFields

    private val isLicencePlateStateEnabled: Boolean
        get() = configManager.appConfig.isLicencePlateStateEnabled

    private val isMakeEnabled: Boolean
        get() = configManager.appConfig.isMakeEnabled

    private val isModelEnabled: Boolean
        get() = configManager.appConfig.isModelEnabled

    private val isVehicleFieldEnabled: Boolean
        get() = configManager.appConfig.isVehicleFieldEnabled

    /**
     * contains is a plain substring test. For example, an excluded string "MAKE,LICENCEPLATESTATE"
     * with the config flag false gives false, while the same string with the flag true gives true.
     */
    private val isStateFieldEnabled: Boolean
        get() =
            !storedValidationMode.contains("LICENCEPLATESTATE") || isLicencePlateStateEnabled

    /**
     * State is validated and sent only when both the vehicle fields and the state field are
     * switched on.
     */
    private val isStateValidationRequired: Boolean
        get() = isVehicleFieldEnabled && isStateFieldEnabled

    override fun isModelAndMakeEnabled(): Boolean = isMakeEnabled && isModelEnabled

    override fun isStateRequired(): Boolean = isStateValidationRequired

    override fun getCurrentCountry(): Country = selectedCountry

    override fun isLegacyAccountFlow(): Boolean = configManager.appConfig.isAccountV3Enabled

    /**
     * Read once, when the model is built; unlike the flags, it does not follow later config
     * changes until setCountry replaces it.
     */
    private var selectedCountry: Country = configManager.appConfig.country

    /**
     * Null until setState runs and again after clearState; while null, no state code goes into the
     * request.
     */
    private var selectedState: State? = null

    override fun setCountry(country: Country) {
        selectedCountry = country
    }

    override fun setState(state: State) {
        selectedState = state
    }

    override fun clearState() {
        selectedState = null
    }

    /**
     * vehicle may be null; then every field taken from it in the request is null too.
     */
    override fun saveVehicle(vehicle: ReservationVehicle?) {
        // The state code is sent only when a state is chosen and isStateValidationRequired is
        // true; otherwise takeIf gives null.
        val vehicleDetailRequest =
            VehicleDetailRequest(
                0,
                true,
                vehicle?.vehicleIdV3,
                vehicle?.licensePlate,
                vehicle?.color,
                vehicle?.make,
                vehicle?.model,
                selectedState
                    ?.stateCode
                    .takeIf { isStateValidationRequired },
                selectedCountry.countryCode
                    .takeIf { isModelEnabled }
            ).also {
                // The language code is not a constructor argument, so it is set on the built
                // request.
                it.iSOLangCode = accountManager.languageCode
            }

        // The request carries exactly one vehicle, along with the account session token.
        accountApi.saveVehicle(
            SaveVehicleRequest(
                arrayListOf(vehicleDetailRequest),
                accountManager.sessionToken
            ),
            accountManager.userInfo.idV3,
            object : ApiResponseListener {
                // Each result goes to the model's view, the presenter (an AccountAddVehicleScreen).
                override fun onApiError(apiException: ApiException) {
                    // API errors are turned into readable text; network errors and other failures
                    // below show fixed string resources.
                    view.showErrorMessage(
                        ErrorMessages.getErrorMessage(apiException)
                    )
                }

                override fun onResponse(response: JsonObject) {
                    // On this branch the save response is not used: the account is fetched again
                    // by email and mapped from that reply.
                    if (isLegacyAccountFlow()) {
                        accountApi.authenticateAccount(
                            accountManager.userInfo.email,
                            object : ApiResponseListener {
                                override fun onApiError(apiException: ApiException) {
                                    view.showErrorMessage(
                                        ErrorMessages.getErrorMessage(apiException)
                                    )
                                }

                                override fun onNetworkError() {
                                    view.showErrorResId(R.string.text_catch_all_error)
                                }

                                override fun onResponse(response: JsonObject) {
                                    // The reply is parsed as V3 account data and wrapped in
                                    // AccountApiCallResponse, so the shared mapper handles both
                                    // branches the same way.
                                    val accountDataV3Response =
                                        Gson().fromJson(response, AccountDataV3Response::class.java)!!
                                    val accountApiCallResponse =
                                        AccountApiCallResponse(accountDataV3Response)
                                    val accountModel =
                                        AccountMappers.getAccountMapper().map(accountApiCallResponse)
                                            as AccountModel
                                    saveAccountModel(vehicle, accountModel)
                                }

                                override fun onFailure() {
                                    view.showErrorResId(R.string.account_my_account_generic_error)
                                }
                            }
                        )
                    } else {
                        // On this branch the save response itself carries the account and is
                        // mapped directly.
                        val accountApiCallResponse =
                            ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                        val accountModel = AccountMappers.getAccountMapper().map(accountApiCallResponse)
                            as AccountModel
                        saveAccountModel(vehicle, accountModel)
                    }
                }

                override fun onNetworkError() {
                    view.showErrorResId(R.string.text_catch_all_error)
                }

                override fun onFailure() {
                    view.showErrorResId(R.string.account_my_account_generic_error)
                }
            }
        )
    }

    private fun saveAccountModel(
        vehicle: ReservationVehicle?,
        accountModel: AccountModel
    ) {
        // The account is stored before the result is reported, so the refreshed account is already
        // saved when the view hears of success.
        accountManager.saveAccount(accountModel, preferenceStorage)
        showVehicleResult(accountModel.parkingIndividualDetail?.vehicles, vehicle)
    }

    private fun showVehicleResult(
        vehicles: List<VehicleDetailModel>?,
        reservationVehicle: ReservationVehicle?
    ) {
        // A null vehicle list and a list with no matching plate both end as the generic error,
        // since neither confirms the save.
        val vehicle =
            vehicles?.findMatchingVehicle(reservationVehicle)

        if (vehicle == null) {
            view.showErrorResId(R.string.account_my_account_generic_error)
        } else {
            // The numeric id is sent as a string when present, otherwise idV3; both may be null.
            view.onVehicleSaved(
                vehicle.id?.toString() ?: vehicle.idV3,
                isLegacyAccountFlow()
            )
        }
    }

    // The saved vehicle is found again by its licence plate
    private fun List<VehicleDetailModel>.findMatchingVehicle(
        vehicle: ReservationVehicle?
    ): VehicleDetailModel? {
        // firstOrNull returns the earliest match, so if several vehicles share a plate, the first
        // in the list is reported.
        return firstOrNull {
            it.licencePlate.equalsIgnoreWhitespace(vehicle?.licensePlate)
        }
    }
}
