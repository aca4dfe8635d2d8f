package states

import com.evdatec.domain.model.location.Country
import com.evdatec.model.parcel.location.BrazilState
import com.evdatec.model.parcel.location.CanadaState
import com.evdatec.model.parcel.location.State
import com.evdatec.model.parcel.location.USState

/** The states to pick from for each country; the United Kingdom has none. */
object CountryStateProvider {
    fun getStates(country: Country): List<State> = when (country) {
        Country.UNITED_STATES -> USState.values().asList()
        Country.CANADA -> CanadaState.values().asList()
        Country.BRAZIL -> BrazilState.values().asList()
        Country.UNITED_KINGDOM -> emptyList()
    }
}
