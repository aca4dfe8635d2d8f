// Stand-in for com.google.firebase.inappmessaging.model.CardMessage (firebase-inappmessaging, not served
// here). The public constructor is the stand-in's way for tests to build a message.
package com.google.firebase.inappmessaging.model;

public class CardMessage extends InAppMessage {

    private final Text title;
    private final Text body;
    private final ImageData portraitImageData;
    private final ImageData landscapeImageData;
    private final Action primaryAction;
    private final Action secondaryAction;

    /**
     * Takes nulls freely, unlike the library's builder, which throws when the title, the primary
     * action or both images are missing.
     */
    public CardMessage(Text title, Text body, ImageData portraitImageData, ImageData landscapeImageData,
            Action primaryAction, Action secondaryAction) {
        super(MessageType.CARD);
        this.title = title;
        this.body = body;
        this.portraitImageData = portraitImageData;
        this.landscapeImageData = landscapeImageData;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getPortraitImageData() {
        return portraitImageData;
    }

    public ImageData getLandscapeImageData() {
        return landscapeImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
