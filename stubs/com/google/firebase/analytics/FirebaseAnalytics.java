// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served here): one
// instance per process that records the user id and each logged event in memory instead of sending
// them; tests read them back with loggedEvents() and userId() (not part of the real library).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** For tests: the events logged so far, oldest first. */
    public synchronized List<Event> loggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** For tests: the user id last set, or null. */
    public synchronized String userId() {
        return userId;
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
