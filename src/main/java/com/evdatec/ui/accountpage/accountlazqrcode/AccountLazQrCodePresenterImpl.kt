/*
 * Connects the activity and the model in both directions, turning activity events into model reads
 * and writes. It implements the LazQrCodeView callbacks setLoading, showEmptyState, showQrCode and
 * showError, the same names the model calls, and maps them onto activity methods. View calls use
 * ?., so they are skipped while the view is null.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import com.evdatec.ui.accountpage.accountpromotions.AccountPromotionsPresenterImpl

class AccountLazQrCodePresenterImpl(view: LazQrCodePresenter, model: LazQrCodeModel) :
        AccountLazQrCodePresenter(view, model), LazQrCodeView
{

    companion object {
        val logTag = AccountPromotionsPresenterImpl::class.java.simpleName
    }

    // The loading overlay is hidden whatever value is; value only sets the subscription item's
    // visibility, and then the QR code is reloaded.
    override fun setLoading(value: Boolean) {
        view?.showLoading(false)
        view?.showSubscriptionItem(value)
        model.loadQrCode()
    }

    // Receives the encrypted token and forwards it to the activity's QR renderer; showQrCode below
    // carries an error resource id instead.
    override fun showError(token: String) {
        view?.showQrCode(token)
    }

    override fun showQrCode(messageId: Int) {
        view?.showErrorResource(messageId)
    }

    override fun showEmptyState() {
        model.loadQrCode()
        model.isSubscriptionEnabled()
    }

    fun onRemoveCardRequested() {
        view?.showRemoveDialog()
    }

    override fun onAddCreditCardClicked() {
        view?.openAddCreditCard()
    }

    override fun onBackClicked() {
        view?.closeScreen()
    }

    override fun onAutoRenewChanged(flag: Boolean) {
        model.setAutoRenewEnabled(flag)
    }

    // Example: turning the switch on with no credit card stores false, resets the switch off and
    // opens the remove-card dialog. With a card it stores true, and syncAutoRenewState makes sure
    // auto-renew is on.
    override fun onSubscriptionChanged(flag: Boolean) {
        val isSubscribed = model.isLoggedIn()
        val isEnabled = flag && isSubscribed
        model.setSubscriptionEnabled(isEnabled)
        view?.setSubscriptionChecked(isEnabled)
        if (!isSubscribed) {
            onRemoveCardRequested()
        }
        syncAutoRenewState()
    }

    override fun onMapClicked() {
        view?.openMap()
    }

    // Both switches are set from stored flags first. Then loadSubscriptions clears the cached
    // list, and that comes back as setLoading, which hides the overlay and reloads the QR code.
    override fun refreshState() {
        refreshAutoRenewSwitch()
        refreshSubscriptionSwitch()
        loadSubscriptions()
    }

    private fun syncAutoRenewState() {
        val isSubscriptionEnabled = model.isSubscriptionEnabled()
        if (!model.isAutoRenewEnabled() && isSubscriptionEnabled) {
            model.setAutoRenewEnabled(true)
            view?.setAutoRenewChecked(true)
        }
    }

    private fun refreshAutoRenewSwitch() {
        model.isAutoRenewEnabled().let { view?.setAutoRenewChecked(it) }
    }

    private fun refreshSubscriptionSwitch() {
        model.isSubscriptionEnabled().let { view?.setSubscriptionChecked(it) }
    }

    private fun loadSubscriptions() {
        view?.showLoading(true)
        model.clearSubscriptions()
    }
}
