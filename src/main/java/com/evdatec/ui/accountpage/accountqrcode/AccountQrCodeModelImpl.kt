package com.evdatec.ui.accountpage.accountqrcode

import app.account2.AccountView
import app.portal.PortalApi
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.data.services.old.base.LegacyServiceMarker

class AccountQrCodeModelImpl(private val portalApi: PortalApi,
                             private val accountManager: AccountView) : QrCodePresenter() {

	private val qrCodeCallback = object : LegacyServiceMarker {}

	/**
	 * The attached view must implement QrCodeTextView, or this cast throws.
	 */
	private	fun deliverQrCode(token: String) {
		(getView() as QrCodeTextView)
			.onTokenReceived(token)
	}

	private fun requestQrCode() {
		val accountId = accountManager.getUserInfo().idV3
		portalApi.cancelParkerSession(accountId, qrCodeCallback)
	}

	/**
	 * A token already stored on the user info is used directly. Only an empty one starts a portal
	 * request.
	 */
	override fun loadQrCode() {
		val token = accountManager.getUserInfo().qrCode
		if (token.isNotEmpty()) deliverQrCode(token) else requestQrCode()
	}

	override fun getAccounts(): List<CreditCard> {
		@Suppress("UNCHECKED_CAST")
		return accountManager.getVehicles() as List<CreditCard>
	}

}
