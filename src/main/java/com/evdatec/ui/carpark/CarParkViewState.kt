/*
 * Every visibility defaults to GONE, so each state built with one named argument shows only that
 * group.
 */
package com.evdatec.ui.carpark

import android.view.View

data class CarParkViewState(
    val opngoViewsVisibility: Int = View.GONE,
    val backButtonVisibility: Int = View.GONE,
    val selectButtonVisibility: Int = View.GONE,
    val bookingNotAvailableTextViewVisibility: Int = View.GONE,
    val externalSeasonTicketViewsVisibility: Int = View.GONE
)
