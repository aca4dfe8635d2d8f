// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (firebase-inappmessaging, not
// served here): keeps the display component and listeners the app registers. No campaigns are fetched;
// a test posts a message with showMessageForTest (not part of the real library), which hands it to the
// display component with callbacks that report clicks and dismissals to the listeners, as the SDK does.
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingDismissListener> dismissListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingDisplayErrorListener> displayErrorListeners = new ArrayList<>();
    private FirebaseInAppMessagingDisplay display;
    private boolean automaticDataCollectionEnabled;

    private FirebaseInAppMessaging() {}

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) instance = new FirebaseInAppMessaging();
        return instance;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        display = messageDisplay;
    }

    public void clearDisplayListener() {
        display = null;
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void addDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void removeDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.remove(listener);
    }

    public void addDisplayErrorListener(FirebaseInAppMessagingDisplayErrorListener listener) {
        displayErrorListeners.add(listener);
    }

    public void removeAllListeners() {
        impressionListeners.clear();
        clickListeners.clear();
        dismissListeners.clear();
        displayErrorListeners.clear();
    }

    /**
     * For tests: hands the message to the registered display component, as a triggered campaign would.
     * Returns false when no display component is registered (the message is then not shown).
     */
    public boolean showMessageForTest(InAppMessage message) {
        FirebaseInAppMessagingDisplay current = display;
        if (current == null) return false;
        current.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
            @Override
            public Task<Void> messageClicked(Action action) {
                for (FirebaseInAppMessagingClickListener listener : new ArrayList<>(clickListeners)) {
                    listener.messageClicked(message, action);
                }
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> messageDismissed(InAppMessagingDismissType dismissType) {
                for (FirebaseInAppMessagingDismissListener listener : new ArrayList<>(dismissListeners)) {
                    listener.messageDismissed(message);
                }
                return Tasks.forResult(null);
            }
        });
        return true;
    }
}
