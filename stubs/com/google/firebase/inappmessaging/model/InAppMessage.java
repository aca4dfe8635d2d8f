// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging, not served
// here): the base of the message kinds.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {

    private final MessageType messageType;

    InAppMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
