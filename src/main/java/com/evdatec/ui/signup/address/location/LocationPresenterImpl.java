/*
 * Final concrete subclass of LocationPresenter with no members of its own.
 */
package com.evdatec.ui.signup.address.location;

public final class LocationPresenterImpl extends LocationPresenter {

}
