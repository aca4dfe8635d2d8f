package com.evdatec.ui.subscriptionpreview.pricebreakdown;

import app.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds two abstract members to Presenter; concrete subclasses must implement both.
 */
public abstract class PriceBreakdownPresenter extends Presenter {
    /**
     * Takes a raw List and returns a raw ArrayList, so element types are not checked at compile
     * time.
     */
    public abstract ArrayList createPriceItems(List priceModels);
    public abstract boolean isDiscountApplied();
}
