package com.evdatec.ui.accountpage.accountpromotions;

import com.evdatec.domain.model.account.Promotion;

import java.util.List;

import app.mvp.Presenter;

public abstract class PromotionsPresenter extends Presenter<PromotionsView> {

    public abstract void fetchAccount();

    /**
     * The promotions stored on the account; null when none are stored.
     */
    public abstract List<Promotion> getPromotions();
}
