/*
 * Extension helpers on a multiple-rates response: one sets the parsed currency on each rate, and
 * two split the rates by their monthly-pass flag.
 */
@file:JvmName("GetMultipleRatesResponseKt")

package com.evdatec.data.dto.api.reservation.response

import app.util.CurrencyUtils

fun GetMultipleRatesResponse.assignCurrencyToProducts() =
    displayRateList.forEach { it.currency = CurrencyUtils.parseCurrency(currencyCode) }

fun GetMultipleRatesResponse.getMonthlyTickets() = displayRateList.filter { it.isMonthlyPass }

fun GetMultipleRatesResponse.getShorterPeriodTickets() =
    displayRateList.filter { !it.isMonthlyPass }
