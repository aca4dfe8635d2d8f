package com.evdatec.ui.accountpage.accountaddcreditcard;

import app.mvp.ViewCallbacks;

/**
 * Errors can be given as a string resource id or as text; each error dialog, once dismissed,
 * closes the screen.
 */
public interface AccountAddCreditCardView extends ViewCallbacks {
  void closeScreen();

  void showErrorRes(int messageRes);

  void showErrorMessage(String message);

  void setResultOk();

  void showDiscardDialog();

  void showSnackbar();
}
