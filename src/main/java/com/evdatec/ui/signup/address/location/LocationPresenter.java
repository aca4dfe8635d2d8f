/*
 * Abstract presenter for the location step, declaring no members of its own.
 */
package com.evdatec.ui.signup.address.location;

import app.mvp.Presenter;

public abstract class LocationPresenter extends Presenter {


}
