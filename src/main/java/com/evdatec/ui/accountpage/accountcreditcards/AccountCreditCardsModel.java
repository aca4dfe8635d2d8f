package com.evdatec.ui.accountpage.accountcreditcards;

import com.evdatec.domain.model.account.CreditCard;

import java.util.List;

import app.mvp.Presenter;

/**
 * Reports each change's outcome to the presenter (its view here).
 */
public abstract class AccountCreditCardsModel extends Presenter<AccountCreditCardsPresenter> {

  public abstract List<CreditCard> getCreditCards();

  public abstract void setDefaultCard(CreditCard creditCard);

  /**
   * Removal saves the card again as inactive.
   */
  public abstract void deactivateCard(CreditCard creditCard);
}
