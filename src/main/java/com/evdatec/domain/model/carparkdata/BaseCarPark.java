package com.evdatec.domain.model.carparkdata;

/** Base Car Park. */
public interface BaseCarPark {

    /** Car park id. */
    String CAR_PARK_ID = "carParkId";

    /** Car park id. */
    String getCarParkId();

    /** Car Park as JSON string. */
    String getJsonString();
}
