/*
 * Operations a price breakdown screen offers: progress, empty state, title, subtitle and message
 * text, a retry button, closing, and the amounts. Price lines, recurring lines and total entries
 * all use the same label-and-BigDecimal Pair list that createPriceItems returns, and a deposit is
 * a single BigDecimal.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown;

import app.mvp.ViewCallbacks;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Pair;

public interface PriceBreakdownView extends ViewCallbacks {
    void showProgress();
    void showPriceLines(ArrayList<Pair<String, BigDecimal>> priceItems, ArrayList<Pair<String, BigDecimal>> recurringItems);
    void hideProgress();
    void showEmptyState();
    void showTitle(String title);
    void showSubtitle(String subtitle);
    void showMessage(String message);
    void showRetryButton();
    void close();
    void hideRetryButton();
    void showTotal(ArrayList<Pair<String, BigDecimal>> totalAmounts, BigDecimal total);
    void showDeposit(BigDecimal deposit);
}
