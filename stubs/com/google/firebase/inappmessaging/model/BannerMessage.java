// Stand-in for com.google.firebase.inappmessaging.model.BannerMessage (firebase-inappmessaging, not served
// here). The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class BannerMessage extends InAppMessage {

    private final Text title;
    private final Text body;
    private final ImageData imageData;
    private final Action action;

    public BannerMessage(Text title, Text body, ImageData imageData, Action action) {
        super(MessageType.BANNER);
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
