/*
 * Extends BaseView with error display, by resource id or text, and loading dismissal.
 */
package com.evdatec.ui.accountpage;

import com.evdatec.ui.base.BaseView;

public interface AccountBaseView extends BaseView {
  void showError(int stringResId);

  void showError(String message);

  void hideLoading();
}
