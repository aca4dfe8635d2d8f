package validation

import androidx.annotation.StringRes
import com.evdatec.domain.model.location.Country

/**
 * Checks that a country is chosen.
 */
class CountryFieldValidator(@StringRes private val errorRes: Int) {
    fun isValid(country: Country?): Boolean = country != null

    /** The error text id, or -1 when a country is chosen. */
    @StringRes
    fun getError(country: Country?): Int = if (isValid(country)) -1 else errorRes
}
