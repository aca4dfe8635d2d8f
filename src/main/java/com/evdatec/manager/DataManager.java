package com.evdatec.manager;

/**
 * When to ask for an app rating: purchases are counted, and the answer to the prompt is kept.
 */
public interface DataManager {
    void registerPurchase();

    void onRatingAccepted();

    void onRatingDeclined();

    boolean shouldAskForRating();

}
