// Stand-in for com.google.firebase.inappmessaging.model.ImageData (firebase-inappmessaging, not served
// here). The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class ImageData {

    private final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
