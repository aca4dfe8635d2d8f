// Stand-in for com.google.firebase.inappmessaging.model.Text (firebase-inappmessaging, not served here).
// The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class Text {

    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
