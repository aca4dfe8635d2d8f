/*
 * Turns view events into view commands. Each resume hides the code and then either loads a token
 * or shows the disabled state, depending on whether any card exists. The model's token callback
 * shows the code and ends loading.
 */
package com.evdatec.ui.accountpage.accountqrcode

import com.evdatec.ui.accountpage.accountpromotions.AccountPromotionsPresenterImpl

class AccountQrCodePresenterImpl(view: QrCodeDetailView,
                                   model: QrCodePresenter): AccountQrCodePresenter(view, model),
                                                            QrCodeTextView {

	/**
	 * An empty card list means no token is requested, and showDisabledState ends loading itself.
	 */
	private fun refreshState() {
		if (getModel().getAccounts().isNotEmpty()) getModel().loadQrCode()
		else (getView() as QrCodeDetailView?)?.showDisabledState()
	}

	override fun onBackClicked() {
		(getView() as QrCodeDetailView?)?.closeScreen()
	}

	override fun onAddCardClicked() {
		(getView() as QrCodeDetailView?)?.openAddCreditCard()
	}

	override fun onViewResumed() {
		(getView() as QrCodeDetailView?)?.hideQrCode()
		refreshState()
	}

	override fun onTokenReceived(token: String) {
		(getView() as QrCodeDetailView?)?.showQrCode(token)
		(getView() as QrCodeDetailView?)?.hideLoading()
	}

	companion object {
		private val TAG =
			AccountPromotionsPresenterImpl::class.java.simpleName

		fun getTag(): String {
			return TAG
		}
	}
}
