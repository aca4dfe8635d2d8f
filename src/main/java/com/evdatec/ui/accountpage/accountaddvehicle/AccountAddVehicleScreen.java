package com.evdatec.ui.accountpage.accountaddvehicle;

import app.mvp.AccountAddCreditCardContract;

/**
 * Builds on AccountAddCreditCardContract, adding error display and a titled field setter.
 */
public interface AccountAddVehicleScreen extends AccountAddCreditCardContract {
  void showError(String s);

  void setFieldValue(String title, boolean isVisible);

  void showError(int errMsgRes);
}
