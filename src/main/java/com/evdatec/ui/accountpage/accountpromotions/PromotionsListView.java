package com.evdatec.ui.accountpage.accountpromotions;

import com.evdatec.domain.model.account.Promotion;
import com.evdatec.model.account.AccountCouponLocation;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface PromotionsListView extends ViewCallbacks {
    void showPromotions(List<Promotion> promotions);

    /**
     * The locations of the tapped promotion, as the dialog carries them.
     */
    void showLocations(List<AccountCouponLocation> locations);

    void hideProgress();
}
