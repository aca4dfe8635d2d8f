/*
 * Declares the update-parker model as a Presenter whose view is an AccountAddCreditCardContract.
 * It keeps a list of ReservationVehicle parkers behind a getter and setter, loads them, and
 * returns a filtered list for a given one. It also sends pass info and a parker's names and email
 * as updates, and reports whether the subscription is active.
 */
package com.evdatec.ui.updateparker;

import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel;

import java.util.List;

import app.mvp.Presenter;
import app.mvp.AccountAddCreditCardContract;
import app.storage2.ReservationVehicle;

public abstract class UpdateParkerModel extends Presenter<AccountAddCreditCardContract> {
    public abstract List<ReservationVehicle> getParkers();

    public abstract void setParkers(List<ReservationVehicle> parkers);

    public abstract void loadParkers();

    public abstract List<ReservationVehicle> filterParkers(List<ReservationVehicle> parkers);

    public abstract void updatePassInfo(UpdateParkerPassInfoDomainModel passInfo);

    public abstract boolean isSubscriptionActive();

    /**
     * The names and email of the parker, and whether they serve themselves.
     */
    public abstract void submitUpdate(String firstName, String lastName, String email, boolean subscribe);
}
