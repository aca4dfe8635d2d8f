/*
 * Declares the events a waiting list screen reports: its creation, clicks, scrolling and position
 * changes, item deletion, and a RealmList of entries when results change.
 */
package com.evdatec.ui.activities.page.waitinglist;

import com.evdatec.domain.model.waitinglist.SerializableWaitingList;

import app.storage2.WaitingListEntry;

import io.realm.RealmList;

public interface WaitingListCallbacks {

    void onViewCreated();
    void onRetryClicked();
    void onItemDeleted(SerializableWaitingList waitingList);
    void onPositionChanged(int position);
    void onBackClicked();
    void onScrolled();
    void onItemClicked();
    void onResultsChanged(RealmList<WaitingListEntry> results);
    /**
     * Deleting by click passes only an id string, while onItemDeleted passes the whole
     * SerializableWaitingList.
     */
    void onDeleteClicked(String id);
    void onRefreshClicked();

}
