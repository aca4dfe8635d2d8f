/*
 * The card-list screen contract: show and hide progress, display the cards, go to add a card, and
 * show errors as text or a resource id.
 */
package com.evdatec.ui.accountpage.accountcreditcards;

import com.evdatec.domain.model.account.CreditCard;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface AccountCreditCardsView extends ViewCallbacks {

    void showProgress();
    void hideProgress();

    void showCreditCards(List<CreditCard> creditCards);

    void navigateToAddCard();

    void showError(String message);

    void showErrorResId(int resId);
}
