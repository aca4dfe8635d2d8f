/*
 * Screen callbacks for the vehicle step: an empty state and an error given by resource id.
 */
package com.evdatec.ui.signup.vehicle;

import app.mvp.AccountAddCreditCardContract;

public interface VehicleView extends AccountAddCreditCardContract {
    void showEmptyState();

    void showVehicleError(int res);
}
