// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served here): a push
// message built, as in the real library, from the Bundle it arrives in; its notification part is read
// from the "gcm.n.title" / "gcm.n.body" entries (or "gcm.notification.*").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        String title = read("title");
        String body = read("body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    private String read(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
