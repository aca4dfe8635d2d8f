/*
 * Builds the access-option sections shown on screen and publishes them through a StateFlow: a
 * digital credential section, and an access-card section with pickup plus shipping choices.
 * configure stores the credential types, location and preselection, then refreshOptions either
 * fetches shipping options in viewModelScope or rebuilds the sections directly. Selection,
 * expansion and loading live in private fields, and each change ends by copying them into the UI
 * state with publishState. Navigation events share that state and are cleared by consumeEvent.
 */
package com.evdatec.ui.accessoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountView
import app.di.AppConfig
import com.evdatec.data.dto.api.account.v3.response.AddressResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingOptionResponse
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.provider.ShippingOptionsProvider
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import com.evdatec.domain.model.subscription.DeliveryType
import com.evdatec.model.mapper.AddressDataMapper
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccessOptionsViewModel(
    private val appConfig: AppConfig,
    private val accountManager: AccountView,
    private val getShippingOptions: ShippingOptionsProvider
) : ViewModel() {

    /**
     * Besides the sections, the state carries navigationEvent. Every write uses copy, so
     * publishing sections never drops a pending event.
     */
    private val _state = MutableStateFlow(AccessOptionsUiState())
    val state: StateFlow<AccessOptionsUiState> = _state.asStateFlow()

    private var locationId: String? = null
    private var credentialTypes: List<String> = emptyList()
    private var selectedItemId: String? = null
    private var selectedOptionType: String? = null
    private var digitalSection: AccessOptionItem? = null
    /**
     * Set only by loadShippingOptions, so it is kept across later refreshes that skip the fetch.
     */
    private var cardSection: AccessOptionItem? = null
    private var sections: List<AccessOptionItem> = emptyList()

    private var isLoading = false

    /**
     * Returns null for a null address. A blank line2 is skipped with its separator, e.g. "A", "1
     * Main", "", "X", "Y", "9" gives "A, 1 Main, X, Y, 9".
     */
    private fun formatAddress(address: AddressResponse?): String? {
        return address?.let {
            buildString {
                append(it.address)
                append(", ")
                append(it.line1)
                append(", ")
                if (it.line2.isNotBlank()) {
                    append(it.line2)
                    append(", ")
                }
                append(it.city)
                append(", ")
                append(it.state)
                append(", ")
                append(it.zip)
            }
        }
    }

    private fun buildAccessCardSection(
        response: List<SubscriptionShippingOptionResponse>,
        pickup: SubscriptionShippingResponse?
    ): AccessOptionItem? {
        // With a pickup address or any shipping option, the pickup entry is always listed first,
        // even when pickup is null and its address is therefore null.
        if (response.isEmpty() && pickup == null) return null

        val pickupOption = DeliveryAddressItemDomainModel(
            id = DeliveryType.PICK_UP.name,
            type = DeliveryType.PICK_UP,
            title = null,
            price = BigDecimal.ZERO,
            address = formatAddress(pickup?.address),
            isSelected = selectedItemId == DeliveryType.PICK_UP.name,
            accessOptionId = "ACCESS_CARD",
            instructions = pickup?.instructions
        )

        val formattedAddress = AddressDataMapper.getFormattedFullAddress(accountManager.deliveryAddress)
        // Every shipping option shows the account's delivery address. A null amount becomes zero.
        val options = response.map {
            DeliveryAddressItemDomainModel(
                id = it.id,
                type = if (it.code == "EXPR") DeliveryType.EXPRESS else DeliveryType.STANDARD,
                title = it.name.orEmpty(),
                price = it.amount ?: BigDecimal.ZERO,
                address = formattedAddress,
                isSelected = selectedItemId == it.id,
                accessOptionId = "ACCESS_CARD"
            )
        }

        return AccessOptionItem(
            type = AccessOptionType.ACCESS_CARD,
            isExpanded = sections.find { it.type == AccessOptionType.ACCESS_CARD }?.isExpanded
                ?: !credentialTypes.contains("Digital")
                    || selectedOptionType == "ACCESS_CARD",
            hasNewAddressOptionAvailable = options.isNotEmpty(),
            options = listOf(pickupOption) + options
        )
    }

    /**
     * Same expansion rule as the card section, keyed on "Physical" and the "DIGITAL" type.
     */
    private fun buildDigitalSection(): AccessOptionItem {
        return AccessOptionItem(
            type = AccessOptionType.DIGITAL,
            isExpanded = sections.find { it.type == AccessOptionType.DIGITAL }?.isExpanded
                ?: !credentialTypes.contains("Physical")
                    || selectedOptionType == "DIGITAL",
            hasNewAddressOptionAvailable = false,
            options = listOf(
                DeliveryAddressItemDomainModel(
                    id = DeliveryType.DIGITAL.name,
                    type = DeliveryType.DIGITAL,
                    title = null,
                    price = BigDecimal.ZERO,
                    address = null,
                    isSelected = selectedItemId == DeliveryType.DIGITAL.name,
                    accessOptionId = "DIGITAL"
                )
            )
        )
    }

    /**
     * Marks every option whose id equals itemId in all sections, so a null id clears them all.
     * isItemSelected follows the stored id even when no option matches it.
     */
    fun selectItem(itemId: String?) {
        selectedItemId = itemId
        sections = sections.map { section ->
            val list = section.options.map {
                it.copy(isSelected = it.id == itemId)
            }
            section.copy(options = list)
        }
        publishState()
    }

    fun emitSelectedItem() {
        // Takes the first selected option in section order, digital before card, and emits nothing
        // when none is selected.
        val selected = sections.flatMap { it.options }.firstOrNull { it.isSelected } ?: return
        emitEvent(AccessOptionsEvent.Selected(selected))
    }

    private fun loadShippingOptions(locationId: String) {
        viewModelScope.launch {
            // Loading is published before the fetch, so the screen can show progress while it
            // runs.
            isLoading = true
            publishState()

            val shippings = getShippingOptions.fetchShippingOptions(
                locationId,
                appConfig.resolveLocale(Locale.getDefault()).toString()
            )

            @Suppress("UNCHECKED_CAST")
            cardSection = buildAccessCardSection(shippings.shippingOptions as List<SubscriptionShippingOptionResponse>, shippings.pickUpAddress)
            updateSections()

            isLoading = false
            publishState()
        }
    }

    /**
     * A digital section is built only when "Digital" is a credential type. The list always puts
     * digital before card.
     */
    private fun updateSections() {
        if (credentialTypes.contains("Digital")) {
            digitalSection = buildDigitalSection()
        }

        sections = buildList {
            digitalSection?.let(::add)
            cardSection?.let(::add)
        }
    }

    private fun refreshOptions() {
        if (appConfig.getCredentialSettings().requiresShipping(credentialTypes)) {
            // When shipping is required but no location was configured, nothing is rebuilt or
            // published.
            locationId?.let { loadShippingOptions(it) }
        } else {
            updateSections()
            publishState()
        }
    }

    private fun emitEvent(event: AccessOptionsEvent?) {
        _state.update { it.copy(navigationEvent = event) }
    }

    /**
     * Overwrites loading, selection flag and sections from the private fields, leaving
     * navigationEvent untouched.
     */
    private fun publishState() {
        _state.update {
            it.copy(
                isLoading = isLoading,
                isItemSelected = selectedItemId != null,
                accessOptionsList = sections
            )
        }
    }

    fun configure(
        credentialTypes: List<String>,
        locationId: String?,
        selectedOptionId: String?,
        accessOptionId: String?,
    ) {
        // All four values must be stored before refreshOptions, since the section builders read
        // them.
        this.locationId = locationId
        this.credentialTypes = credentialTypes
        this.selectedItemId = selectedOptionId
        this.selectedOptionType = accessOptionId
        refreshOptions()
    }

    fun toggleSection(itemId: String) {
        sections = sections.map {
            // Matches itemId against the section type's enum name, e.g. "DIGITAL" or
            // "ACCESS_CARD". An unknown id leaves every section unchanged but still republishes.
            if (it.type.name == itemId) it.copy(isExpanded = !it.isExpanded) else it
        }
        publishState()
    }

    fun consumeEvent() {
        emitEvent(null)
    }

    fun resetEvent() {
        emitEvent(AccessOptionsEvent.Back)
    }

    // The screen's names: a header opens or closes its section, an address is selected, and
    // adding an address goes to the address screen.
    fun onListItemClicked(itemId: String) = toggleSection(itemId)

    fun onAccessOptionItemClicked(itemId: String) = selectItem(itemId)

    /**
     * Emits the Back event through resetEvent.
     */
    fun onAddNewAddressClicked() = resetEvent()

    fun reload() {
        // Reruns the refresh with the stored configuration, fetching again when shipping is
        // required.
        refreshOptions()
    }

    companion object
}
