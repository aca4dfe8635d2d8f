/*
 * Supplies vehicle data to the presenter and deactivates vehicles on the server. loadVehicles
 * reads the vehicles that accountManager already holds and makes no network call.
 * deactivateVehicle sends a save request with active set to false. On success,
 * AccountRefreshCallback reloads the account, stores it, pushes its vehicles to reservationManager
 * and returns them to the view. Each failure path ends in a view error callback, which also hides
 * loading.
 */
package com.evdatec.ui.accountpage.accountvehicles

import app.account2.AccountView
import service.AccountService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import app.storage2.ReservationVehicle

internal class AccountVehiclesModel(
    private val accountManager: AccountView,
    private val accountApi: AccountService,
    private val configManager: AppConfigManager,
    private val reservationManager: ReservationManager,
    private val preferenceStorage: PreferenceStorage
) : VehiclesPresenter() {

    /**
     * This is read from the app config on every access, so each branch below sees the current
     * value.
     */
    private val isEmailLoginFlagEnabled: Boolean
        get() = configManager.getAppConfig().isAccountV3Enabled()

    override fun loadVehicles() {
        // This goes through updateVehicles, which leaves the loading indicator alone, unlike the
        // refresh after a delete.
        view.updateVehicles(accountManager.vehicles as List<ReservationVehicle>)
    }

    override fun deactivateVehicle(item: ReservationVehicle) {
        // The vehicle is not removed but saved as inactive. Both the old id and the V3 id are
        // sent, and the session token and the user's V3 id identify the account.
        val vehicleDetail = VehicleDetailRequest()
        vehicleDetail.id = item.vehicleId
        vehicleDetail.idV3 = item.vehicleIdV3
        vehicleDetail.active = false
        vehicleDetail.iSOLangCode = accountManager.languageCode
        accountApi.saveVehicle(
            SaveVehicleRequest(vehicleDetail, accountManager.sessionToken),
            accountManager.userInfo.idV3,
            AccountRefreshCallback(this))
    }

    /**
     * Holds the owning model to reach its private fields and view. The nested V3 listener handles
     * errors the same way as this outer one.
     */
    private class AccountRefreshCallback(private val owner: AccountVehiclesModel) : ApiResponseListener {

        override fun onResponse(response: JsonObject) {
            // With the flag on, the account is fetched again by e-mail and read in the V3 format
            when (owner.isEmailLoginFlagEnabled) {
                true -> {
                    owner.accountApi.authenticateAccount(owner.accountManager.userInfo.email, object : ApiResponseListener {

                        override fun onResponse(response: JsonObject) {
                            // The V3 payload is parsed with Gson and then wrapped in
                            // AccountApiCallResponse, so the same account mapper serves both
                            // branches.
                            val response = Gson().fromJson(response, AccountDataV3Response::class.java)
                            val responseData = AccountApiCallResponse(response)
                            val account: AccountModel = AccountMappers.getAccountMapper().map(responseData) as AccountModel
                            applyAccountModel(account)
                        }

                        override fun onApiError(apiException: ApiException) {
                            owner.view.showError(ErrorMessages.getErrorMessage(apiException))
                        }

                        override fun onNetworkError() {
                            owner.view.showGenericError()
                        }

                        override fun onFailure() {
                            owner.view.showGenericError()
                        }
                    }
                    )
                }
                false -> {
                    // Without the flag, the body of the save response itself is mapped to the
                    // account.
                    val response = ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                    applyAccountModel(AccountMappers.getAccountMapper().map(response) as AccountModel)
                }
            }
        }

        private fun applyAccountModel(account: AccountModel) {
            // The account is saved first, and only then are the vehicles read from accountManager,
            // for both reservationManager and the view.
            owner.accountManager.saveAccount(account, owner.preferenceStorage)
            owner.reservationManager.updateVehicles(owner.accountManager.vehicles as List<ReservationVehicle>)
            // The second argument tells the presenter to show the info dialog, so that dialog
            // appears only when the V3 flag is on.
            owner.view.showVehicles(owner.accountManager.vehicles as List<ReservationVehicle>, owner.isEmailLoginFlagEnabled)
        }

        override fun onApiError(apiException: ApiException) {
            owner.view.showError(ErrorMessages.getErrorMessage(apiException))
        }

        override fun onNetworkError() {
            owner.view.showGenericError()
        }

        override fun onFailure() {
            owner.view.showGenericError()
        }
    }
}
