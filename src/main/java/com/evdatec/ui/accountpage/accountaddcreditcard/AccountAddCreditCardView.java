package com.evdatec.ui.accountpage.accountaddcreditcard;

import app.mvp.ViewCallbacks;

/**
 * Errors can be given as a string resource id or as text.
 */
public interface AccountAddCreditCardView extends ViewCallbacks {
  void showProgress();

  void clearErrors();

  void showSuccess();

  void showError(int errorResId);

  void showError(String errorMsg);

  void navigateBack();
}
