// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet, not served here). There
// is no Google Pay here: isReadyToPay answers false and loadPaymentData ends as if the user closed the
// payment sheet, so nothing is paid. A test may set another answer with the two static setters below
// (for tests only; they are not part of the real library).
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static boolean readyToPay = false;
    private static PaymentData paymentData = null;

    /** For tests only: the answer isReadyToPay gives from now on (false by default). */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    /** For tests only: the payment loadPaymentData completes with from now on; null (the default) pays nothing. */
    public static void setPaymentDataForTest(PaymentData data) {
        paymentData = data;
    }

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData data = paymentData;
        return data != null ? Tasks.forResult(data) : Tasks.forCanceled();
    }
}
