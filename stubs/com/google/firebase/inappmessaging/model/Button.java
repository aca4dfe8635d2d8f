// Stand-in for com.google.firebase.inappmessaging.model.Button (firebase-inappmessaging, not served here).
// The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class Button {

    private final Text text;

    public Button(Text text) {
        this.text = text;
    }

    public Text getText() {
        return text;
    }
}
