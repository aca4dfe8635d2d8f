/*
 * A mutable holder for a parking location's address, name, id and time-zone id. getFromCarPark
 * fills every field from a CarPark.
 */
package com.evdatec.model.reservation;

import app.util.DateUtils;
import app.util.AndroidUtils;

import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.model.mapper.CarParkDataMapper;

public class ParkingLocation {

  public static ParkingLocation getFromCarPark(CarPark carPark) {
    ParkingLocation parkingLocation = new ParkingLocation();
    parkingLocation.setLocationAddress(CarParkDataMapper.INSTANCE.getCarParkAddress(carPark));
    parkingLocation.setLocationName(carPark.getName());
    parkingLocation.setLocationId(carPark.getGrsId());
    // A blank utcOffset falls back to the fixed id "Europe/London", so a location built by the
    // factory never keeps the DateUtils default.
    if (!AndroidUtils.isBlank(carPark.getUtcOffset())) {
      parkingLocation.setTimeZoneId(carPark.getUtcOffset());
    } else {
      parkingLocation.setTimeZoneId("Europe/London");
    }

    return parkingLocation;
  }

  private String locationAddress;
  private String locationName;
  private String locationId;
  /**
   * This default lasts only for instances created with new and filled through the setters, because
   * getFromCarPark always overwrites it.
   */
  private String timeZoneId = DateUtils.INSTANCE.getDefaultTimeZoneId();

  public String getLocationAddress() {
    return locationAddress;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getLocationName() {
    return locationName;
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }

  public void setLocationAddress(String locationAddress) {
    this.locationAddress = locationAddress;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  public void setTimeZoneId(String timeZoneId) {
    this.timeZoneId = timeZoneId;
  }
}
