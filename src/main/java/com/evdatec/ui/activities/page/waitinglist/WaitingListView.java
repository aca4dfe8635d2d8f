/*
 * Calls a waiting list presenter makes on its screen: content arrives either as one
 * SerializableWaitingList or as a RealmList of entries, with separate calls for the empty list,
 * empty state, loading, refresh and errors.
 */
package com.evdatec.ui.activities.page.waitinglist;

import com.evdatec.data.dto.api.apierror.ApiException;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.waitinglist.SerializableWaitingList;

import app.storage2.WaitingListEntry;

import io.realm.RealmList;

import com.evdatec.ui.base.BaseView;

public interface WaitingListView extends BaseView {

    void showWaitingList(SerializableWaitingList waitingList);

    void showEmptyList();

    void showCarPark(CarPark carPark);

    void onNetworkError();

    /**
     * This is a second way to show content, taking RealmList rather than one
     * SerializableWaitingList as showWaitingList does.
     */
    void showWaitingListItems(RealmList<WaitingListEntry> waitingList);

    /**
     * Two error calls take an ApiException, this one for general API failures and showDeleteError
     * for failed deletes, while onNetworkError takes no argument.
     */
    void showApiError(ApiException apiException);

    void hideLoading();

    void hideRefresh();

    void showEmptyState();

    void showLoading();

    void showDeleteError(ApiException apiException);
}
