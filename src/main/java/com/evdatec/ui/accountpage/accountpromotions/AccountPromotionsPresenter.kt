/*
 * Contract between the promotions screen and its presenter. PresenterDelegate holds the view and
 * model, and subclasses handle the three user actions.
 */
package com.evdatec.ui.accountpage.accountpromotions

import com.evdatec.domain.model.account.Promotion
import app.mvp.PresenterDelegate

abstract class AccountPromotionsPresenter(
    view: PromotionsListView,
    model: PromotionsPresenter
) : PresenterDelegate<PromotionsListView, PromotionsPresenter>(view, model) {
    abstract fun loadPromotions()
    abstract fun onPromotionClicked(promotion: Promotion)
    abstract fun onBackClicked()

}
