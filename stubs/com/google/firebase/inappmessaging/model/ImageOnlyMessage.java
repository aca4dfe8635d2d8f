// Stand-in for com.google.firebase.inappmessaging.model.ImageOnlyMessage (firebase-inappmessaging, not
// served here). The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class ImageOnlyMessage extends InAppMessage {

    private final ImageData imageData;

    public ImageOnlyMessage(ImageData imageData) {
        super(MessageType.IMAGE_ONLY);
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
