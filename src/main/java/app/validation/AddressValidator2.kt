/*
 * Accepts an address only when line one, postal code and city are non-blank and hasCountry()
 * holds.
 */
package app.validation

import com.evdatec.domain.model.account.Address

internal abstract class AddressValidator2 : AddressValidator {
    override fun isValid(address: Address): Boolean = with(address) {
        !addressLine1.isNullOrBlank() && !postalCode.isNullOrBlank() && !city.isNullOrBlank() && hasCountry()
    }
}
