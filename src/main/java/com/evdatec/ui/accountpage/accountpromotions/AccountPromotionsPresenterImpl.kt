/*
 * Turns screen events into model calls and model results into view calls. loadPromotions starts
 * the fetch. updateView, reached when the fetch ends, hides progress and shows promotions only
 * when the model returns some. The view is nullable, so each view call is skipped when the view is
 * null.
 */
package com.evdatec.ui.accountpage.accountpromotions

import com.evdatec.domain.model.account.Promotion
import com.evdatec.model.account.AccountCouponLocation

class AccountPromotionsPresenterImpl(view: PromotionsListView, model: PromotionsPresenter) :
    AccountPromotionsPresenter(view, model), PromotionsView {

    companion object {
        private val TAG = AccountPromotionsPresenterImpl::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    override fun updateView() {
        view?.hideProgress()
        model.getPromotions()?.let {
            view?.showPromotions(it)
        }
    }

    override fun loadPromotions() {
        model.fetchAccount()
    }

    override fun onPromotionClicked(promotion: Promotion) {
        // Each coupon location is copied into an AccountCouponLocation with its name, id and
        // product names, which is the type the locations dialog takes.
        view?.showLocations(promotion.couponLocations.map {
            AccountCouponLocation(it.locationName, it.locationId, it.productNames)
        })
    }

    override fun onBackClicked() {
        view?.goBack()
    }

}
