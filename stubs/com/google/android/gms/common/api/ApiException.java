// Stand-in for com.google.android.gms.common.api.ApiException (play-services-base, not served here): the
// app only catches it (GooglePayHelper.checkReadyToPay).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
}
