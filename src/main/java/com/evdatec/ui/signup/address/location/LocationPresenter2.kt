/*
 * Concrete LocationBasePresenter with no members of its own that also implements
 * AccountAddCreditCardContract.
 */
package com.evdatec.ui.signup.address.location

import app.mvp.AccountAddCreditCardContract

class LocationPresenter2(
    view: LocationView,
    model: LocationPresenter
) : LocationBasePresenter(view, model), AccountAddCreditCardContract {

}
