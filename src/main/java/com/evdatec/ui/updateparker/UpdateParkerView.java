/*
 * View contract extending AccountAddCreditCardContract for loading, an empty state, showing user
 * info and closing.
 */
package com.evdatec.ui.updateparker;

import com.evdatec.domain.model.account.UserInfo;

import app.mvp.AccountAddCreditCardContract;

public interface UpdateParkerView extends AccountAddCreditCardContract {
    void showLoading();

    void closeScreen();

    void showEmptyState();

    void showUserInfo(UserInfo userInfo);
}
