/*
 * Abstract AddressView presenter; validateAddress takes an input and a validated Address plus a
 * show-errors flag.
 */
package com.evdatec.ui.signup.address;

import com.evdatec.domain.model.account.Address;

import app.mvp.Presenter;

public abstract class AddressPresenter extends Presenter<AddressView> {

    public abstract void validateAddress(Address inputAddress, Address validatedAddress, boolean showAnyErrors);

}
