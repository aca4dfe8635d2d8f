package com.evdatec.ui.accountpage.accountcreditcards;

import com.evdatec.domain.model.account.CreditCard;

import java.util.List;

import app.mvp.Presenter;

/**
 * getCreditCards returns a raw List, so its element type is not checked.
 */
public abstract class AccountCreditCardsModel extends Presenter {

  public abstract List getCreditCards();

  public abstract void selectCreditCard(CreditCard creditCard);

  public abstract void removeCreditCard(CreditCard creditCard);
}
