/*
 * Presenter for the product/rate chooser that turns user actions and model callbacks into model
 * calls and view updates. Booking and rate-detail steps store the chosen rate in the model before
 * reloading products, opening a confirmation dialog or handing the rate to the view as a parcel.
 * The model's `isLoading` flag is set in `onConfirmToggled` and later read by `showRateDetails`,
 * so a toggle changes which branch a later booking takes. The continue button is set to one of
 * three states: loading, disabled and not loading, or enabled and not loading. Every view call is
 * null-safe, so nothing is drawn while the view is absent.
 */
package com.evdatec.ui.reservation.productchooser

import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import account.errors.ErrorMessages

class ProductChooserPresenter4(view: ProductListView, model: ProductChooserPresenter) :
    ProductChooserPresenter2(view, model),
    ProductChooserView {

    /**
     * A null rate only re-enables the button and shows the generic error. Otherwise the rate is
     * deselected and the button set to loading before branching. A prepaid-card rate goes to
     * `showRateDetails`, a rate the model still reports as selected is sent to the view as a
     * parcel behind a spinner, and any other rate is added to the model before it resumes.
     */
    override fun onBookClicked(model: DisplayRateDomainModel?) {
        model?.let {
            this.model.deselectRate(it)
            showCancelableLoading()
            if (it.isPrepaidCard()) {
                showRateDetails(it)
            } else if (this.model.isSelected(it)) {
                view?.let { productView ->
                    productView.showSpinner()
                    productView.showRateParcel(this.model.toParcel(it))
                }
            } else {
                this.model.addRate(it)
                this.model.onViewResumed()
            }
        } ?: hideLoadingAndShowError()
    }

    /**
     * Sets only the loading flag, so the enabled flag keeps the builder's default.
     */
    private fun showCancelableLoading() {
        view?.setContinueButton(
            ButtonState.ButtonStateBuilder().setLoading(true).build()
        )
    }

    override fun onUpSellCancelled() {
        enableContinueButton()
        view?.hideRetryDialog()
    }

    /**
     * Products are refreshed before the model resumes, so it resumes with the new list.
     */
    override fun onNoUpSellProduct() {
        this.model.refreshProducts()
        this.model.onViewResumed()
    }

    /**
     * Undoes the loading state of a booking and pauses the model until the view resumes it.
     */
    override fun onDialogNegative() {
        view?.hideSpinner()
        enableContinueButton()
        this.model.onViewPaused()
    }

    /**
     * The model's onCreate runs whether or not the rate is null.
     */
    override fun onDialogConfirmed(model: DisplayRateDomainModel?) {
        // The rate is stored with `setSelectedRate` before `selectRate` runs.
        model?.let {
            view?.showSpinner()
            storeSelectedRate(it)
            this.model.selectRate(it)
        } ?: hideLoadingAndShowError()
        this.model.onCreate()
    }

    private fun hideLoadingAndShowError() {
        enableContinueButton()
        showGenericError()
    }

    private fun showGenericError() {
        view?.showErrorMessage(2132017627)
    }

    /**
     * The flag written here is what `isAutoRenewAvailable` reads later. True stops the model and
     * false starts it, and products reload in both cases.
     */
    override fun onConfirmToggled(confirmation: Boolean) {
        this.model.isLoading = confirmation

        if (confirmation) {
            this.model.onStop()
        } else {
            this.model.onViewStarted()
        }

        this.model.loadProducts()
    }

    /**
     * Does not show a loader: it sets an OK result and closes the view through
     * `onDialogDismissed`.
     */
    override fun showLoading() {
        onDialogDismissed()
    }

    override fun showProducts(
        productList: MutableList<DisplayRateDomainModel>,
        selectedProduct: String?
    ) {
        // The button is disabled first, and only a matching preselected rate enables it again.
        showLoadingNotCancelable()
        view?.let {
            it.hideRetryDialog()
            if (productList.isEmpty()) {
                // An empty list asks the view for its loading state instead of showing rows.
                it.showLoading()
            } else {
                showRatesWithSelection(productList, selectedProduct)
            }
        }
    }

    /**
     * For rates with ids "A" and "B" and selectedProduct "B", rate B is shown as selected and the
     * button is enabled. For "C" the list shows no selection and the button stays disabled.
     */
    private fun showRatesWithSelection(
        productList: MutableList<DisplayRateDomainModel>,
        selectedProduct: String?
    ) {
        view?.let {
            if (containsRate(productList, selectedProduct)) {
                val product = productList.find { it.rateId == selectedProduct }
                it.showProductsWithSelection(productList, product)
                enableContinueButton()
            } else {
                it.showProductsWithSelection(productList, null)
            }
        }
    }

    private fun containsRate(
        productList: MutableList<DisplayRateDomainModel>,
        selectedProduct: String?
    ): Boolean {
        // Matches by plain equality of `rateId`, so the first rate with that id is the one `find`
        // picks.
        return productList.any { it.rateId == selectedProduct }
    }

    private fun showLoadingNotCancelable() {
        view?.setContinueButton(
            ButtonState.ButtonStateBuilder()
                .setEnabled(false)
                .setLoading(false)
                .build()
        )
    }

    private fun enableContinueButton() {
        view?.setContinueButton(
            ButtonState.ButtonStateBuilder()
                .setEnabled(true)
                .setLoading(false)
                .build()
        )
    }

    override fun onUpSellProductReceived(upSellProductModel: UpSellProductDomainModel) {
        this.model.addUpSell(upSellProductModel)
    }

    /**
     * The position may be null and is passed to the model unchanged.
     */
    override fun onRateClicked(product: DisplayRateDomainModel, position: Int?) {
        this.model.selectProductIndex(position)
        this.model.deselectRate(product)
        enableContinueButton()
    }

    /**
     * The highlighted position is taken from the model's selected count after `submit` runs.
     */
    override fun onViewCreated() {
        view?.showSpinner()
        this.model.submit()
        view?.highlightPosition(this.model.getSelectedCount())
    }

    override fun onDialogDismissed() {
        view?.setOkResult()
        view?.onClose()
    }

    /**
     * Shows the generic error, then steps back and closes the view, in that order.
     */
    override fun hideLoading() {
        showGenericError()
        view?.onBack()
        view?.onClose()
    }

    /**
     * A waiting-list rate stores nothing and opens the waiting-list path. For other rates the rate
     * is always stored first. While loading, an auto-renew rate keeps `isLoading` true and
     * reloads. When not loading, it opens the confirmation dialog. A rate without auto-renew just
     * reloads.
     */
    override fun showRateDetails(selectedProduct: DisplayRateDomainModel) {
        if (selectedProduct.isWaitingList()) {
            showWaitingListDialog()
        } else {
            if (isAutoRenewAvailable(selectedProduct)) {
                storeSelectedRate(selectedProduct)
                this.model.isLoading = true
                this.model.loadProducts()
            } else {
                if (selectedProduct.isAutoRenewPossible(this.model.reservationType)) {
                    storeSelectedRate(selectedProduct)
                    view?.showConfirmationDialog()
                } else {
                    storeSelectedRate(selectedProduct)
                    this.model.loadProducts()
                }
            }
        }
    }

    private fun storeSelectedRate(selectedProduct: DisplayRateDomainModel) {
        this.model.setSelectedRate(selectedProduct)
    }

    /**
     * Both conditions are needed. An auto-renew rate seen while not loading takes the confirmation
     * dialog branch instead.
     */
    private fun isAutoRenewAvailable(selectedProduct: DisplayRateDomainModel): Boolean {
        return this.model.isLoading && selectedProduct.isAutoRenewPossible(this.model.reservationType)
    }

    private fun showWaitingListDialog() {
        // Without an up-sell, the view shows a fixed error message. With one, it shows its retry
        // UI.
        if (!this.model.hasUpSell()) {
            view?.showErrorMessage(2132018188)
        } else {
            view?.showRetry()
        }
    }

    override fun showEmptyState() {
        enableContinueButton()
        view?.hideRetryDialog()
        view?.showErrorMessage(2132017628)
    }

    override fun showContent() {
        enableContinueButton()
        view?.hideRetryDialog()
        showGenericError()
    }

    /**
     * The message comes from `ErrorMessages`. A null or blank result falls back to the generic
     * error.
     */
    override fun showApiError(apiException: ApiException) {
        enableContinueButton()
        view?.hideRetryDialog()
        val apiError = ErrorMessages.getErrorMessage(apiException)
        if (!apiError.isNullOrBlank()) {
            view?.showError(apiError)
        } else {
            showGenericError()
        }
    }

    /**
     * Hides the retry dialog, selects a fixed position and navigates back.
     */
    override fun showRetry() {
        view?.hideRetryDialog()
        view?.selectPosition(2132018186)
        view?.navigateBack()
    }

    override fun showNoProducts() {
        view?.refresh()
    }

    override fun showError(parkingUpToTime: String) {
        view?.showMessage(parkingUpToTime)
    }

    /**
     * The button is disabled and not loading while the view shows its loading state.
     */
    override fun navigateToCheckout() {
        showLoadingNotCancelable()
        view?.hideRetryDialog()
        view?.showLoading()
    }
}
