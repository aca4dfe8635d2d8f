// Stand-in for com.google.firebase.installations.InstallationTokenResult (firebase-installations, not
// served here): the token that FirebaseInstallations hands out.
package com.google.firebase.installations;

public class InstallationTokenResult {

    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
