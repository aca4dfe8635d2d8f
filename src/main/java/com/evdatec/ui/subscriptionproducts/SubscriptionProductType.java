/*
 * Two kinds of subscription product: a wait list or a reservation.
 */
package com.evdatec.ui.subscriptionproducts;

public enum SubscriptionProductType {
    WAIT_LIST, RESERVATION
}
