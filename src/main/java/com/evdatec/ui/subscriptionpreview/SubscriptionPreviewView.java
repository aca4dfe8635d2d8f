/*
 * Callbacks for a subscription preview screen: loading, address and vehicle lists, payment methods
 * and invoices, options, an empty state, save success, and cancel and save errors. Nested static
 * helpers call the two error methods with chosen arguments replaced by null.
 */
package com.evdatec.ui.subscriptionpreview;

import com.evdatec.domain.model.account.Address;
import com.evdatec.domain.model.account.PaymentMethod;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;
import app.storage2.ReservationVehicle;
import com.evdatec.data.dto.api.portalservice.response.InvoicesResponse;

public interface SubscriptionPreviewView extends AccountAddCreditCardContract {
    void showPreviewLoading();

    void showAddresses(List<ReservationVehicle> vehicles);

    void showPaymentMethods(List<InvoicesResponse> invoices);

    void showAddress(Address address);

    void showPreview();

    void showCancelSubscriptionError(String message);

    void showTitle(String title);

    void showSubscriptionOptions(List<ReservationVehicle> selectedVehicles, List<ReservationVehicle> allVehicles);

    void showEmptyState();

    void showPaymentDetails(List<PaymentMethod> methods, PaymentMethod paymentMethod);

    void showSaveSuccess();

    void showSaveSubscriptionError(String title, String message);

    // Static helpers that apply the default arguments (null) selected by the bit mask
    public abstract class DefaultImpls {
        /**
         * With mask 1 the view receives null; with mask 0 it receives message unchanged.
         */
        public static void showCancelSubscriptionError(SubscriptionPreviewView view, String message, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException before the view is
            // called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCancelSubscriptionError");
            }
            view.showCancelSubscriptionError((mask & 1) != 0 ? null : message);
        }

        public static void showSaveSubscriptionError(SubscriptionPreviewView view, String title, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSaveSubscriptionError");
            }
            // Bit 0 nulls the title and bit 1 nulls the message; for example, mask 2 keeps the
            // title and passes a null message, while mask 3 passes null for both.
            view.showSaveSubscriptionError((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : message);
        }
    }
}
