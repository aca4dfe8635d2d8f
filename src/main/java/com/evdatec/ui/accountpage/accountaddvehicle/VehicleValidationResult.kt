package com.evdatec.ui.accountpage.accountaddvehicle

import androidx.annotation.StringRes

/**
 * One error text id per vehicle form field, -1 where the field is valid.
 */
data class VehicleValidationResult(
    @StringRes val makeError: Int = -1,
    @StringRes val modelError: Int = -1,
    @StringRes val colourError: Int = -1,
    @StringRes val licensePlateError: Int = -1,
    @StringRes val stateError: Int = -1,
    @StringRes val countryError: Int = -1
)
