// Stand-in for com.google.firebase.inappmessaging.model.Action (firebase-inappmessaging, not served here).
// The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String actionUrl;
    private final Button button;

    public Action(String actionUrl) {
        this(actionUrl, null);
    }

    public Action(String actionUrl, Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public Button getButton() {
        return button;
    }
}
