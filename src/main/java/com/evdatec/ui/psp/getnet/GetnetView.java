/*
 * View contract for Getnet errors and an integer status.
 */
package com.evdatec.ui.psp.getnet;

import com.evdatec.ui.base.BaseView;

public interface GetnetView extends BaseView {
    void showError(String message);
    void showStatus(int status);
}
