/*
 * Decides whether an Address is valid; the interface holds no rule itself.
 */
package app.validation

import com.evdatec.domain.model.account.Address

interface AddressValidator {
    fun isValid(address: Address): Boolean
}
