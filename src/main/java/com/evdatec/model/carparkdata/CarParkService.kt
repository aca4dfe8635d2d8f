/*
 * Lists the car park services the app can show. Each constant pairs a fieldName string with a
 * string resource for its label and a drawable resource for its icon. The resource ids are fixed
 * at compile time, so each constant always resolves to the same label and icon. Constants keep
 * their declaration order in values().
 */
package com.evdatec.model.carparkdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdatec.R

/**
 * The fieldName strings are camelCase and differ from the constant names, so code that looks up a
 * service must compare against fieldName, not the enum name.
 */
enum class CarParkService(val fieldName: String, @StringRes val description: Int, @DrawableRes val icon: Int) {
    Valet(fieldName = "valetParking", description = R.string.label_service_valet_parking, icon = R.drawable.ic_valet_parking_green_20dp),
    DisabledAccessiblility(fieldName = "accessibilityForDisabled", description = R.string.label_service_wheelchair, icon = R.drawable.ic_disabled_access_green_20dp),
    Toilets(fieldName = "toilets", description = R.string.label_service_toilets, icon =  R.drawable.ic_toilets_green_20dp),
    JumpStartBattery(fieldName = "jumpStartBattery", description = R.string.label_service_battery, icon = R.drawable.ic_battery_green_20dp),
    ElectricCharging(fieldName = "electricCharging", description = R.string.label_service_electric_vehicle_charging, icon = R.drawable.ic_electric_vehicle_green_80dp),
    ElectricPlugin(fieldName = "electricPlugin", description = R.string.label_service_electric_plugin, icon = R.drawable.ic_eletric_vehicle_charge_green_30dp),
    CarService(fieldName = "carService", description = R.string.label_service_car_service, icon = R.drawable.ic_car_service_green_80dp),
    CarWash(fieldName = "carWash", description = R.string.label_service_car_wash, icon = R.drawable.ic_car_wash_green_80dp),
    TyreInflation(fieldName = "tyreInflation", description = R.string.label_service_tire_inflation, icon = R.drawable.ic_tire_inflation_green_80dp),
    CarRental(fieldName = "carRental", description = R.string.label_service_car_rental, icon = R.drawable.ic_car_rental_green_80dp),
    BicycleRental(fieldName = "bicycleRental", description = R.string.label_service_bicycle_rental, icon = R.drawable.ic_bicycle_green_20dp),
    /**
     * The constant is Family, but its fieldName is "parentAndChild", so valueOf("parentAndChild")
     * would not find it.
     */
    Family(fieldName = "parentAndChild", description = R.string.label_service_family, icon = R.drawable.ic_family_parking_green_20dp),
    /**
     * Here fieldName "umbrella" is singular, while the constant is Umbrellas.
     */
    Umbrellas(fieldName = "umbrella", description = R.string.label_service_umbrella_loan, icon = R.drawable.ic_umbrella_green_20dp)
}
