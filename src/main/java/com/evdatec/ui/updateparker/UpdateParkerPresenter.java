package com.evdatec.ui.updateparker;

import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel;

import java.util.List;

import app.mvp.Presenter;

public abstract class UpdateParkerPresenter extends Presenter {
    /**
     * Raw List, so the parker element type is unchecked.
     */
    public abstract List getParkers();

    public abstract void setParkers(List parkers);

    public abstract void loadParkers();

    public abstract List filterParkers(List parkers);

    public abstract void updatePassInfo(UpdateParkerPassInfoDomainModel passInfo);

    public abstract boolean isSubscriptionActive();

    /**
     * addedDate is a plain String; caller and implementation must agree on its format.
     */
    public abstract void submitUpdate(String name, String plate, String addedDate, boolean isActive);
}
