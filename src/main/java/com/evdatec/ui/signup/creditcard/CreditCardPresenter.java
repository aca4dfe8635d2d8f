/*
 * Abstract presenter bound to a CreditCardView, where subclasses load a card into the view, save a
 * card, and handle the save action.
 */
package com.evdatec.ui.signup.creditcard;

import app.mvp.Presenter;

import com.evdatec.domain.model.payment.LazAccountCardModel;

public abstract class CreditCardPresenter extends Presenter<CreditCardView> {

    public abstract void loadCard(LazAccountCardModel card);
    public abstract void saveCard(LazAccountCardModel card);
    public abstract void onSaveClicked();

}
