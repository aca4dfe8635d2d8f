/*
 * Abstract presenter for a price breakdown: it maps InvoiceViewData into label-and-amount pairs
 * and reports whether a discount is applied.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown;

import app.mvp.Presenter;

import com.evdatec.model.subscription.InvoiceViewData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class PriceBreakdownPresenter extends Presenter {
    public abstract ArrayList<Pair<String, BigDecimal>> createPriceItems(List<InvoiceViewData> priceModels);
    public abstract boolean isDiscountApplied();
}
