package com.evdatec.ui.accountpage.accountpromotions;

import java.util.List;

import app.mvp.Presenter;

public abstract class PromotionsPresenter extends Presenter {

    public abstract void loadPromotions();

    /**
     * Returns a raw List, so callers must cast the elements themselves.
     */
    public abstract List getPromotions();
}
