package com.evdatec.ui.subscriptionpreview;

import com.evdatec.domain.model.account.Address;
import com.evdatec.domain.model.account.PaymentMethod;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

/**
 * Subscription preview callbacks. The two failure callbacks may get null arguments when called
 * through DefaultImpls.
 */
public interface SubscriptionPreviewView extends AccountAddCreditCardContract {
    void showPreviewLoading();

    void showAddresses(List addresses);

    void showSubscriptionPeriods(List periods);

    void showAddress(Address address);

    void showPreview();

    void onCancelSubscriptionFailed(String message);

    void showTitle(String title);

    void showSubscriptionOptions(List options, List periods);

    void hidePaymentMethods();

    void showPaymentMethods(List methods, PaymentMethod paymentMethod);

    void showSaveSuccess();

    void onSaveSubscriptionFailed(String title, String message);

    // Static helpers that apply the default arguments (null) selected by the bit mask
    public abstract class DefaultImpls {
        /**
         * Bit 0 of mask set passes null instead of message. Any non-null marker stands for a super
         * call and throws.
         */
        public static void onCancelSubscriptionFailed(SubscriptionPreviewView view, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCancelSubscriptionFailed");
            }
            view.onCancelSubscriptionFailed((mask & 1) != 0 ? null : message);
        }

        /**
         * Bit 0 nulls title and bit 1 nulls message. For example, mask 2 keeps title and sends a
         * null message, and mask 3 sends null for both.
         */
        public static void onSaveSubscriptionFailed(SubscriptionPreviewView view, String title, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSaveSubscriptionFailed");
            }
            view.onSaveSubscriptionFailed((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : message);
        }
    }
}
