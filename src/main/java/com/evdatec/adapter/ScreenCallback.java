/*
 * Callback contract letting a screen report a dismissal or a retry request.
 */
package com.evdatec.adapter;

public interface ScreenCallback {
    void onDismiss();

    void onRetry();
}
