/*
 * Supplies the presenter with the card list and a QR token, and caches the token on the user info.
 * A cached token is delivered at once; otherwise the portal request's callback stores the token
 * and delivers it. Every path ends in onTokenReceived.
 */
package com.evdatec.ui.accountpage.accountqrcode

import app.account2.AccountView
import app.portal.PortalApi
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.data.dto.api.portalservice.response.HashTokenResponse
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.google.gson.Gson
import com.google.gson.JsonObject

class AccountQrCodeModelImpl(private val portalApi: PortalApi,
                             private val accountManager: AccountView) : QrCodePresenter() {

	/**
	 * The portal's token is kept on the user info, so later loads use it without a request.
	 */
	private val qrCodeCallback = object : LegacyServiceMarker {
		override fun onResponse(response: JsonObject) {
			// A missing token becomes empty and is cached empty, so the next load requests it
			// again.
			val token = Gson().fromJson(response, HashTokenResponse::class.java).token.orEmpty()
			accountManager.getUserInfo().qrCode = token
			deliverQrCode(token)
		}

		override fun onFailure() {
			// Failure caches nothing and delivers an empty token, which ends as a null bitmap.
			deliverQrCode("")
		}
	}

	private	fun deliverQrCode(token: String) {
		(getView() as QrCodeTextView)
			.onTokenReceived(token)
	}

	private fun requestQrCode() {
		val accountId = accountManager.getUserInfo().idV3
		portalApi.cancelParkerSession(accountId, qrCodeCallback)
	}

	override fun loadQrCode() {
		val token = accountManager.getUserInfo().qrCode
		if (token.isNotEmpty()) deliverQrCode(token) else requestQrCode()
	}

	override fun getAccounts(): List<CreditCard> {
		@Suppress("UNCHECKED_CAST")
		return accountManager.getCards() as List<CreditCard>
	}

}
