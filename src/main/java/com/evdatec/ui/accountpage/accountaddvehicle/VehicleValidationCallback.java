/*
 * A single-method callback that is handed a VehicleValidationResult.
 */
package com.evdatec.ui.accountpage.accountaddvehicle;

public interface VehicleValidationCallback {
  void onValidationResult(VehicleValidationResult result);
}
