/*
 * Checks a ReservationVehicle against six FieldValidator rules. Four rules always apply. The state
 * rule applies only when stateRequired is set, and the colorRule check on country applies only
 * when plateRequired is set. Each rule reads a fixed vehicle field: plateRule reads make, makeRule
 * reads model, modelRule reads color and yearRule reads licensePlate.
 */
package com.evdatec.ui.accountpage.accountaddvehicle

import com.evdatec.R
import app.storage2.ReservationVehicle
import validation.FieldValidator

/**
 * isValid stops at the first failing rule. getValidationErrors runs every rule that applies, so all field errors
 * come back in one result.
 */
open class VehicleValidator(
        private val stateRequired: Boolean,
        private val plateRequired: Boolean
) {

    private val plateRule = FieldValidator(
            errorTextResId = 2132018400
    )

    private val makeRule = FieldValidator(
            errorTextResId = 2132018401
    )

    private val modelRule = FieldValidator(
            errorTextResId = 2132018398
    )

    /**
     * The only rule among the four unconditional ones that is given a min argument; it validates
     * licensePlate.
     */
    private val yearRule = FieldValidator(
            errorTextResId = 2132018399,
            min = 10
    )

    private val stateRule = FieldValidator(
            errorTextResId = R.string.add_vehicle_field_state_error_text,
            min = -1
    )

    private val colorRule = FieldValidator(
            errorTextResId = R.string.add_vehicle_field_color_error_text,
            min = -1
    )

    /**
     * Checks vehicle.country with colorRule, gated by plateRequired; when the flag is false, the
     * country always passes.
     */
    private fun isColorValid(vehicle: ReservationVehicle): Boolean {
        return if (plateRequired) {
            colorRule.isValid(vehicle.country)
        } else {
            true
        }
    }

    /**
     * When state is not required, any state, including an empty one, passes.
     */
    private fun isStateValid(vehicle: ReservationVehicle): Boolean {
        return if (this.stateRequired) {
            stateRule.isValid(vehicle.state)
        } else {
            true
        }
    }

    fun isValid(vehicle: ReservationVehicle): Boolean {
        // The order of checks is make, model, color, licensePlate, state, country; the first
        // failure ends the chain.
        return plateRule.isValid(vehicle.make)
                && makeRule.isValid(vehicle.model)
                && modelRule.isValid(vehicle.color)
                && yearRule.isValid(vehicle.licensePlate)
                && isStateValid(vehicle)
                && isColorValid(vehicle)
    }

    /**
     * Every applicable getError call runs regardless of earlier failures, so each field gets its own error
     * or none.
     */
    fun getValidationErrors(vehicle: ReservationVehicle): VehicleValidationResult {
        return VehicleValidationResult(
                makeError = plateRule.getError(vehicle.make),
                modelError = makeRule.getError(vehicle.model),
                colourError = modelRule.getError(vehicle.color),
                licensePlateError = yearRule.getError(vehicle.licensePlate),
                stateError = if (stateRequired) stateRule.getError(vehicle.state) else -1,
                countryError = if (plateRequired) colorRule.getError(vehicle.country) else -1
        )
    }
}
