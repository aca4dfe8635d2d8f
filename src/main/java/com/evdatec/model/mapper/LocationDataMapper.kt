/*
 * Converts coordinates between types: the app's LatitudeLongitude into a Google Maps LatLng, and
 * an Android Location into LatitudeLongitude. Only latitude and longitude are copied, and any
 * other Location data is dropped.
 */
package com.evdatec.model.mapper

import app.ui.mapping.Mapper
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.evdatec.domain.model.carparkdata.LatitudeLongitude

object LocationDataMapper {

    val fromLatitudeLongitudeToLatLng = object : Mapper<LatitudeLongitude, LatLng> {

        override fun map(from: LatitudeLongitude): LatLng {
            return LatLng(from.latitude, from.longitude)
        }
    }

    val fromLocationToLatitudeLongitude = object : Mapper<Location, LatitudeLongitude> {

        override fun map(from: Location): LatitudeLongitude {
            return LatitudeLongitude(from.latitude, from.longitude)
        }
    }

}
