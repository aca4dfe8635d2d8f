/*
 * Abstract presenter bound to a SubscriptionPreviewView. Subclasses load an existing subscription,
 * preview one from a plan, start date and code, save one through a request, and get and set
 * delivery addresses. They also handle the back, cancel, edit and confirm actions.
 */
package com.evdatec.ui.subscriptionpreview;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest;
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest;

import java.util.List;

import app.mvp.Presenter;
import app.storage2.ReservationVehicle;

public abstract class SubscriptionPreviewPresenter extends Presenter<SubscriptionPreviewView> {
    public abstract void loadSubscription(String subscriptionId);

    public abstract void previewSubscription(String planId, String startDate, String subscriptionCode);

    /**
     * The price is a boxed Integer, so callers may pass null.
     */
    public abstract void saveSubscription(SaveSubscriptionRequest request, String planId, Integer flatPrice);

    public abstract List<ReservationVehicle> getDeliveryAddresses();

    public abstract void setDeliveryAddresses(List<ReservationVehicle> value);

    public abstract void loadPreview(SubscriptionPreviewRequest request, ZonedDateTime date);

    public abstract void onBack();

    public abstract void onCancel();

    public abstract void onEditClicked();

    public abstract void onConfirm();
}
