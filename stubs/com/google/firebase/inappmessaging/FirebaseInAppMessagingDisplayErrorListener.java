// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener (firebase-inappmessaging,
// not served here).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Never called here, unlike in the SDK.
 */
public interface FirebaseInAppMessagingDisplayErrorListener {
    void displayErrorEncountered(
            InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason);
}
