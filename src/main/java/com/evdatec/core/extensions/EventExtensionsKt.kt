/*
 * Adds a currency property to Event, parsed by CurrencyUtils from the event's currencyCode.
 */
package com.evdatec.core.extensions

import com.evdatec.domain.model.event.Event
import java.util.Currency
import app.util.CurrencyUtils

val Event.currency: Currency?
    get() = CurrencyUtils.parseCurrency(currencyCode)
