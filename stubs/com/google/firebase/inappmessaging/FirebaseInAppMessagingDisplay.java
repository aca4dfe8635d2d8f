// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay (firebase-inappmessaging, not served
// here): what the app registers to show a message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
