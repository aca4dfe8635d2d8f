package com.evdatec.ui.mypurchase.promocode

import com.evdatec.domain.model.account.Promotion
import app.mvp.PresenterDelegate

/**
 * Base presenter of the promo code screen
 */
abstract class AbstractPromoCodePresenter(
    view: PromoCodeScreenView,
    model: BasePromoCodePresenter2
) : PresenterDelegate<PromoCodeScreenView, BasePromoCodePresenter2>(view, model) {

    // The view and the model under the names the subclasses use.
    protected fun getView2() = view

    protected val promoCodeModel: BasePromoCodePresenter2
        get() = model

    /** To be called when the presenter is asked to close  */
    abstract fun onClose()

    /**
     * Called when the entered promo code should be applied
     */
    abstract fun onApplyClicked()

    /**
     * Called when the promo code text box changes
     *
     * @param sequence text change sequence from the input field
     */
    abstract fun onCodeChanged(sequence: CharSequence?)

    /**
     * Called when a promotion cell has been selected
     *
     * @param promotion The promotion that the user selected.
     */
    abstract fun onPromotionSelected(promotion: Promotion)

    /**
     * Called when the info button has been clicked
     */
    abstract fun onInfoClicked()

    /**
     * Computed from the abstract class, so every subclass shares this same tag value.
     */
    companion object {
        /** Simple name of this class, used as tag  */
        val tag: String = AbstractPromoCodePresenter::class.java.simpleName
    }
}
