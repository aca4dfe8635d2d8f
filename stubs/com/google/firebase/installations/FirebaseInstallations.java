// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations, not served
// here): hands out one installation auth token per process, a new one when a refresh is forced.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private InstallationTokenResult token;

    private FirebaseInstallations() {}

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) instance = new FirebaseInstallations();
        return instance;
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) token = new InstallationTokenResult(UUID.randomUUID().toString());
        return Tasks.forResult(token);
    }
}
