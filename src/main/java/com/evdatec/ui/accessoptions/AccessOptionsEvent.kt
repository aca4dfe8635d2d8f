package com.evdatec.ui.accessoptions

import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel

/**
 * What the access options screen does next: hand the chosen option back, or go to the address
 * screen.
 */
sealed class AccessOptionsEvent {
    data class Selected(val accessOptionId: DeliveryAddressItemDomainModel) : AccessOptionsEvent()

    object Back : AccessOptionsEvent()
}
