/*
 * Events from one waiting list row: bind, recycle and swipe each pass that row's
 * SerializableWaitingList, while window attach and detach pass nothing.
 */
package com.evdatec.ui.activities.page.waitinglist;

import com.evdatec.domain.model.waitinglist.SerializableWaitingList;

public interface WaitingListItemListener {
    void onItemBound(SerializableWaitingList waitingList);
    void onItemRecycled(SerializableWaitingList waitingList);
    void onAttachedToWindow();
    void onItemSwiped(SerializableWaitingList list);
    void onDetachedFromWindow();
}
