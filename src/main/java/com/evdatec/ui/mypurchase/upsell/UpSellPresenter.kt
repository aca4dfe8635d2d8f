/*
 * Presenter that drives the up-sell screen. onViewReady shows the title and currency from the
 * model, then starts the fetch. The UpSellView methods here turn loading, error and product
 * results into screen calls.
 */
package com.evdatec.ui.mypurchase.upsell

import com.evdatec.R
import com.evdatec.domain.model.reservation.UpSellProductDomainModel

class UpSellPresenter(view: UpSellScreenView, model: UpSellBasePresenter)
    : UpSellBasePresenter2(view, model), UpSellView {

    override fun showLoading() {
        // Every view call is skipped when view is null, so callbacks that arrive after the view
        // is gone do nothing.
        view?.let {
            with(it) {
                hideProgress()
                // Loading is shown as text in the quantity slot, with the progress indicator
                // hidden.
                showQuantity(R.string.price_loading)
            }
        }
    }

    override fun hideLoading() {
        view?.let {
            with(it) {
                hideProgress()
                showRetry()
            }
        }
    }

    override fun showError(errorMessage: String) {
        view?.let {
            with(it) {
                hideProgress()
                // Error text is shown in the price slot.
                showPrice(errorMessage)
            }
        }
    }

    override fun onCloseRequested() {
        view?.let {
            with(it) {
                showProgress()
                close()
            }
        }
    }

    override fun onViewReady() {
        view?.let {
            with(it) {
                showSuccess()
                // Header data comes from the model's parcel and is shown before
                // model.startPurchase begins the fetch.
                showTitle(model.productName)
                showCurrency(model.currency)
            }
        }

        model.startPurchase()
    }

    override fun onProductSelected(upSellProductModel: UpSellProductDomainModel) {
        view?.let {
            with(it) {
                showProductDetails(upSellProductModel)
            }
        }
    }

    override fun showUpSellProducts(list: List<UpSellProductDomainModel>) {
        view?.let {
            with(it) {
                hideProgress()
                // An empty result, including a response with no options, shows the empty state
                // instead of a list.
                if (list.isEmpty()) {
                    showUpSellEmpty()
                } else {
                    showProductList(list)
                }
            }
        }
    }

}
