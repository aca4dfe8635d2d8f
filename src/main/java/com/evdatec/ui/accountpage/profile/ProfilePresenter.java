package com.evdatec.ui.accountpage.profile;

import app.mvp.Presenter;

public abstract class  ProfilePresenter extends Presenter{

    /**
     * Checks input without saving; saveProfile takes the same ProfileInput type.
     */
    public abstract boolean isInputValid(ProfileInput input);

    public abstract void loadProfile();

    public abstract void saveProfile(ProfileInput input);
}
