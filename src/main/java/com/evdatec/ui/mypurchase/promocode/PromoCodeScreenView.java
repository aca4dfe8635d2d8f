/*
 * Callbacks a promo-code screen exposes to its presenter: progress and keyboard control, closing,
 * button state, promotion lists and details, and success, empty, error and retry states.
 * Implementations need not override showError, since its default is already wired to
 * showErrorCode.
 */
package com.evdatec.ui.mypurchase.promocode;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.Promotion;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface PromoCodeScreenView extends ViewCallbacks {
    void close();
    void hideKeyboard();
    void hideProgress();
    void setButtonState(ButtonState buttonState);
    void showConfirmation();
    void showCount(int count);
    void showEmptyState();
    void showErrorCode(int errorCode);
    void showLabel(String label);
    void showProgress();
    void showPromoDetails(String title, String description);
    void showPromoList(List<Promotion> promos);
    void showPromoSuccess(String message);
    void showRetryButton();

    // The presenter's second name, handing over to showErrorCode.
    default void showError(int errorCode) {
        showErrorCode(errorCode);
    }
}
