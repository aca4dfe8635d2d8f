// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet, not served here):
// delivers the outcome of a payment task to the activity's onActivityResult under the request code, as
// the payment sheet would: RESULT_OK with the PaymentData in the Intent, else RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

public final class AutoResolveHelper {

    private AutoResolveHelper() {}

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        Intent data = null;
        int resultCode = Activity.RESULT_CANCELED;
        if (task.isSuccessful() && task.getResult() != null) {
            data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, task.getResult().toJson());
            resultCode = Activity.RESULT_OK;
        }
        Intent resultData = data;
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult =
                        Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, code, resultData);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
