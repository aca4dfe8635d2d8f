package com.evdatec.ui.accountpage.accountaddvehicle;

import app.mvp.AccountAddCreditCardContract;

/**
 * What AccountAddVehicleModel reports to its presenter: an error as text or a resource id, and
 * the saved vehicle's id.
 */
public interface AccountAddVehicleScreen extends AccountAddCreditCardContract {
  void showErrorMessage(String errorMessage);

  void showErrorResId(int resId);

  void onVehicleSaved(String vehicleId, boolean isLegacyAccountFlow);
}
