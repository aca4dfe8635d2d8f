/*
 * Refreshes the account from the server and exposes its promotions. fetchAccount chooses the V3
 * authenticate call or the email-based authenticateAccount call from the app config. Both use
 * apiCallback. On success, the response is mapped and saved into the account manager. On every
 * outcome, view.updateView runs, so the presenter then reads getPromotions from the manager.
 * Saving must finish before updateView for new data to appear.
 */
package com.evdatec.ui.accountpage.accountpromotions

import app.account2.AccountView
import service.AccountService as AccountApi
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.Promotion
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.account.AccountManagerV3Impl
import com.evdatec.model.mapper.ResponseJsonMapper
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import account.api.AccountService

class AccountPromotionsModelImpl(
    private val accountManager: AccountView,
    private val configManager: AppConfigManager,
    private val accountApi: AccountApi,
    private val prefsManager: PreferenceStorage,
    private val accountServiceProxy: AccountService,
) : PromotionsPresenter() {

    private fun isAccountV3Enabled(): Boolean {
        // Read on each call, so saveAccountResponse uses the flag as it stands when the response
        // arrives, not when the fetch began.
        return configManager.getAppConfig().isAccountV3Enabled()
    }

    /**
     * Under V3 only the promotions are saved, with a null list stored as empty. Otherwise the
     * whole account is saved, and only when isValidAccount allows it.
     */
    private fun saveAccountResponse(response: JsonObject) {
        // The JSON becomes an AccountApiCallResponse first and is then mapped to the account model
        // that gets saved.
        val accountApiCallResponse = ResponseJsonMapper.responseToObject(
            response, AccountApiCallResponse::class.java)
        val accountModel =
            AccountMappers.getAccountMapper().map(accountApiCallResponse)
        if (isAccountV3Enabled()) {
            (accountManager as AccountManagerV3Impl).setPromotions(
                accountModel.promotions.orEmpty().toMutableList()
            )
        } else if (accountManager.isValidAccount(accountModel)) accountManager.saveAccount(
            accountModel,
            prefsManager
        )
    }

    override fun fetchAccount() {
        if (isAccountV3Enabled())
            // The V3 path passes only the callback. The legacy path also needs the stored user's
            // email.
            accountServiceProxy.authenticate(apiCallback)
        else
            accountApi.authenticateAccount(accountManager.getUserInfo().email, apiCallback)
    }

    override fun getPromotions(): MutableList<Promotion>? {
        // Returns whatever the manager holds now. If it is null, the presenter leaves the list
        // untouched.
        return accountManager.getAccountPromotions() as MutableList<Promotion>?
    }

    /**
     * Property initializers run during construction, so this exists before fetchAccount can use
     * it.
     */
    private val apiCallback = object : ApiResponseListener {
        override fun onResponse(response: JsonObject) {
            // Saving comes first so that updateView reads the refreshed promotions.
            saveAccountResponse(response)
            view.updateView()
        }

        // Failures still call updateView. The progress bar hides, and any promotions already
        // stored are shown.
        override fun onFailure() {
            view.updateView()
        }

        override fun onApiError(apiException: ApiException) {
            view.updateView()
        }

        override fun onNetworkError() {
            view.updateView()
        }
    }

}
