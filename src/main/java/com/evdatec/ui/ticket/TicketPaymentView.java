/*
 * Payment view contract for ticket passes. It shows or hides payment options, the card form, pass
 * selection, terms, confirmation, summary, receipt, refund, cancel, retry and progress. It reports
 * promo, card, payment, timeout and session errors. Saved methods, the selected method, the
 * amount, the time range and the pass details arrive as parameters.
 */
package com.evdatec.ui.ticket;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.model.parcel.payment.TicketPassParcel;

import java.math.BigDecimal;
import java.util.List;

import app.mvp.ViewCallbacks;

public interface TicketPaymentView extends ViewCallbacks {
    void showPaymentOptions();

    void showPromoMessage(String promoMessage);

    void setPayButtonEnabled(boolean enabled);

    void hidePaymentOptions();

    void showCardForm();

    void showAddCardPrompt();

    void showCardError(String message);

    void hideCardForm();

    void showPassCount(int count);

    void showTermsDialog();

    /**
     * Both values arrive as strings, so any formatting is done before the call.
     */
    void showPriceLabel(String price, String formatted);

    void hideTermsDialog();

    void showPassSelection();

    void hidePassSelection();

    /**
     * expiryDate is a ThreeTen backport ZonedDateTime, so it carries its own zone.
     */
    void showPaymentResult(ZonedDateTime expiryDate);

    /**
     * All three values are plain longs.
     */
    void showTimeRange(long initialTime, long finalTime, long gracePeriod);

    void showConfirmation();

    void hideConfirmation();

    void showCouponCode(String coupon);

    void showTicketPassDetails(TicketPassParcel details, boolean isReactivation);

    void showProcessing();

    void showPaymentError(String message);

    void hideProcessing();

    void showSuccess();

    void showSelectedMethod(PaymentMethod method);

    void showCardItem();

    void showSummary();

    void hideSummary();

    void showBalance();

    void showDiscount();

    void showTax();

    void showReceiptId(String id);

    void hideReceipt();

    void showRefundOption();

    void hideRefundOption();

    void showAddCardSection();

    /**
     * Nothing in the signature ties selected to an entry in methods.
     */
    void showSavedMethods(List<PaymentMethod> methods, PaymentMethod selected);

    void showNoMethods();

    void showRetry();

    void hideRetry();

    void showCancelOption();

    void hideCancelOption();

    void showProgress();

    void hideProgress();

    void showTimeout();

    void showPromoCodeError(String message);

    /**
     * Unlike showPriceLabel, this receives the amount as a BigDecimal.
     */
    void showAmount(BigDecimal amount);

    void showSessionExpired();

    void dismissPaymentSheet();
}
