package com.evdatec.ui.accountpage.profile;

import app.mvp.Presenter;

public abstract class ProfilePresenter extends Presenter<ProfileView> {

    /**
     * True when the input differs from the stored account; saveProfile takes the same
     * ProfileInput type.
     */
    public abstract boolean isInputChanged(ProfileInput profileInput);

    public abstract void saveProfile(ProfileInput profileInput);

    public abstract void onChangePasswordClicked();
}
