package com.evdatec.ui.accountpage.accountpromotions;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface PromotionsListView extends ViewCallbacks {
    /**
     * Active and expired promotions arrive through separate methods.
     */
    void showActivePromotions(List promotions);
    void showEmptyState();
    void showExpiredPromotions(List promotions);
}
