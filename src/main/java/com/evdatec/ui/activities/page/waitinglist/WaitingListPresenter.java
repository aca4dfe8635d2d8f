/*
 * Abstract waiting list presenter whose subclasses load, refresh, add, update and remove waiting
 * lists and report isLoading, with the view held by BasePresenter.
 */
package com.evdatec.ui.activities.page.waitinglist;

import com.evdatec.domain.model.waitinglist.SerializableWaitingList;
import com.evdatec.ui.base.BasePresenter;

public abstract class WaitingListPresenter extends BasePresenter {
    public abstract void refresh();
    public abstract void loadWaitingList();
    public abstract void addWaitingList(SerializableWaitingList waitingList);
    public abstract void updateWaitingList(SerializableWaitingList waitingList);
    /**
     * Removal goes by id alone, unlike add and update, which take the whole
     * SerializableWaitingList.
     */
    public abstract void removeWaitingList(String waitingListId);
    public abstract boolean isLoading();
}
