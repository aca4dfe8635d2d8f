/*
 * Adds non-blank state, district and street number to the base address check, which runs first.
 */
package app.validation

import com.evdatec.domain.model.account.Address

internal class FullAddressValidator : AddressValidator2() {
    override fun isValid(address: Address): Boolean = with(address) {
        super.isValid(address) && !state.isNullOrBlank() && !district.isNullOrBlank() && !streetNr.isNullOrBlank()
    }
}
