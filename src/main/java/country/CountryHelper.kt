package country

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.location.Country

/**
 * A country's name and flag as the app shows them.
 */
object CountryHelper {

    /** The country's name in the app's language. */
    fun countryName(country: Country): String =
        Indigo.getInstance().getString(CountryFormatter.getStringResId(country))

    /** Orders countries by the names the context shows for them. */
    fun countryComparator(context: Context): Comparator<Country> =
        compareBy { context.getString(CountryFormatter.getStringResId(it)) }

    @DrawableRes
    fun flagResource(country: Country): Int = when (country) {
        Country.UNITED_KINGDOM -> R.drawable.flag_uk
        Country.CANADA -> R.drawable.flag_ca
        Country.UNITED_STATES -> R.drawable.flag_us
        Country.BRAZIL -> R.drawable.flag_br
    }

    /** The string ids that name a country and its fields. */
    object CountryFormatter {
        @StringRes
        fun getStringResId(country: Country): Int = when (country) {
            Country.UNITED_KINGDOM -> R.string.united_kingdom
            Country.CANADA -> R.string.canada
            Country.UNITED_STATES -> R.string.united_states
            Country.BRAZIL -> R.string.brazil
        }

        /** The error shown under a licence plate registered in the country. */
        @StringRes
        fun registrationErrorResId(country: Country): Int = R.string.vehicle_error_licence_plate
    }
}
