/*
 * Declares the abstract presenter contract for the address form, tying AddressFormView and
 * AddressPresenter together through PresenterDelegate. The subclass implements loading, live
 * validation, submission and the same-as-billing toggle.
 */
package com.evdatec.ui.signup.address

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.account.Address

abstract class BaseAddressPresenter(view: AddressFormView, model: AddressPresenter) :
    PresenterDelegate<AddressFormView, AddressPresenter>(view, model) {

    companion object {
        /**
         * The class's simple name, computed once and shared by all instances.
         */
        val TAG: String = BaseAddressPresenter::class.java.simpleName
    }

    abstract fun loadAddresses()

    abstract fun validateAddresses(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    )

    abstract fun onNextClicked()

    abstract fun isAutoCompleteEnabled(): Boolean

    abstract fun proceedWithoutChanges()

    abstract fun submitAddresses(
        billingAddressFromInputs: Address,
        deliveryAddressFromInputs: Address,
        sameAsBilling: Boolean,
        signupFlow: Boolean
    )

    abstract fun onSameAsBillingChanged(checked: Boolean)

}
