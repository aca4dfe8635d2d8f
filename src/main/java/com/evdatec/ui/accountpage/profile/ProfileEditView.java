package com.evdatec.ui.accountpage.profile;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.UserInfo;
import com.evdatec.domain.model.account.UserInfoErrorState;

import app.mvp.ViewCallbacks;

public interface ProfileEditView extends ViewCallbacks {

    void showLoading();

    /**
     * Field-level errors arrive as one UserInfoErrorState, separate from showSaveError.
     */
    void showFieldErrors(UserInfoErrorState it);

    void hideLoading();

    void showSaveSuccess();

    void showSaveError();

    void closeScreen();

    void showDeleteAccountDialog();

    void showResetPasswordScreen();

    void showUserInfo(UserInfo userInfo);

    void showAccountError(String account);

    void onAccountDeleted();

    /**
     * Takes a ButtonState instead of a plain enabled flag.
     */
    void setSaveButtonState(ButtonState buttonState);
}
