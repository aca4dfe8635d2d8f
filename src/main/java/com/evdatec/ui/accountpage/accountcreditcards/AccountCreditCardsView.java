package com.evdatec.ui.accountpage.accountcreditcards;

import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Errors can be given as text or as a string resource id.
 */
public interface AccountCreditCardsView extends ViewCallbacks {

    void showLoading();
    void hideLoading();

    void showEmptyState();

    void showCreditCards(List creditCards);

    void showError(String errorMessage);

    void showError(int stringResId);
}
