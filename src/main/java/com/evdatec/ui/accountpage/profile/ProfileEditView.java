/*
 * Contract the profile edit screen fulfils: it shows account data, field-level and general errors,
 * and save and reset-password outcomes; it opens either reset-password screen or the address
 * screen; and it controls the keyboard, closing and the save button's ButtonState.
 */
package com.evdatec.ui.accountpage.profile;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.UserInfo;
import com.evdatec.domain.model.account.UserInfoErrorState;

import app.mvp.ViewCallbacks;

public interface ProfileEditView extends ViewCallbacks {

    void showUserInfo(UserInfo userInfo);

    /**
     * Field-level errors arrive as one UserInfoErrorState, separate from showErrorMessage.
     */
    void showInputErrors(UserInfoErrorState inputErrors);

    void showSaveSuccess();

    void showErrorMessage(String errorMessage);

    void showGenericError();

    void showResetPasswordSent();

    void openResetPasswordScreen();

    void openResetPasswordV3Screen();

    void openAddressScreen();

    void hideKeyboard();

    void finishScreen();

    void setButtonState(ButtonState buttonState);
}
