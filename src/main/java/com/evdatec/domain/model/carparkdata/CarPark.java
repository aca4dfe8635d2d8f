/*
 * Holds one car park as mapped by Gson from JSON, mostly as plain fields with getters and setters.
 * Three fields take different JSON keys through SerializedName: migratedLocation, geoLocation and
 * timeZone. hasGrsId decides whether the GRS id counts as present, and isBookingOnlineEnabled and
 * isSeasonTicketsEnabled each combine a raw flag with that check. fromRealmCarParks turns each
 * BaseCarPark's stored JSON string back into a CarPark with Gson.
 */
package com.evdatec.domain.model.carparkdata;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Car Park. */
public class CarPark {

    private CarParkAddress address;

    private String brand;

    private String currency;

    private String externalSeasonTicketUrl;

    /**
     * Free and total spaces are kept as the strings from JSON, and nothing in this class parses
     * them as numbers.
     */
    private String freeSpaces;

    private String grsId;

    private String id;

    @SerializedName("migratedLocation")
    private boolean isMigratedLocation;

    @SerializedName("geoLocation")
    private LatitudeLongitude location;

    private String name;

    private String opngo;

    private boolean reservationsEnabled;

    private boolean seasonTicketsEnabled;

    private JsonObject services;

    private String siteIdentification;

    private CarParkSiteStatus siteStatus;

    private List<CarParkSiteUsage> siteUsage;

    private String slug;

    private String totalSpaces;

    /**
     * The field is filled from the JSON key timeZone, and getUtcOffset returns that string
     * unchanged.
     */
    @SerializedName("timeZone")
    private String utcOffset;

    /**
     * These two fields have no SerializedName, so Gson matches them by their field names,
     * isLatePay and latePayDays.
     */
    private boolean isLatePay;
    private int latePayDays;

    /** Car Park constructor. */
    public CarPark() {
        // Gson uses this no-argument constructor when the class has one, so a JSON object without
        // these keys gives false and 0.
        isLatePay = false;
        latePayDays = 0;
    }

    public CarParkAddress getAddress() {
        return this.address;
    }

    /** CarPark brand field. */
    public String getBrand() {
        return this.brand;
    }

    /** Return country code. */
    public String getCountryCode() {
        // The address must be set first, because a null address throws NullPointerException here.
        return this.address.getCountry();
    }

    /** CarPark currency field. */
    public String getCurrency() {
        return this.currency;
    }

    /** Car Park external season ticket url. */
    public String getExternalSeasonTicketUrl() {
        return this.externalSeasonTicketUrl;
    }

    /** CarPark free spaces field. */
    public String getFreeSpaces() {
        return this.freeSpaces;
    }

    /** CarPark GRS id. */
    public String getGrsId() {
        return this.grsId;
    }

    public String getId() {
        return this.id;
    }

    /** Number of late pay days. */
    public int getLatePayDays() {
        return this.latePayDays;
    }

    public LatitudeLongitude getLocation() {
        return this.location;
    }

    /** CarPark name field. */
    public String getName() {
        return this.name;
    }

    /** Car Park OPngo Path field. */
    public String getOPnGOPath() {
        // Returns the same opngo field as getOpngo below.
        return this.opngo;
    }

    public String getOpngo() {
        return this.opngo;
    }

    /** CarPark reservations enabled field. */
    public boolean getReservationsEnabled() {
        // Raw flag as set; isBookingOnlineEnabled also requires a GRS id.
        return this.reservationsEnabled;
    }

    /** CarPark season tickets enabled field. */
    public boolean getSeasonTicketsEnabled() {
        // Raw flag as set; isSeasonTicketsEnabled also requires a GRS id.
        return this.seasonTicketsEnabled;
    }

    public JsonObject getServices() {
        return this.services;
    }

    /** Identification of a car park site. */
    public String getSiteIdentification() {
        return this.siteIdentification;
    }

    public CarParkSiteStatus getSiteStatus() {
        return this.siteStatus;
    }

    public List<CarParkSiteUsage> getSiteUsage() {
        return this.siteUsage;
    }

    /** CarPark slug field. */
    public String getSlug() {
        return this.slug;
    }

    /** CarPark total spaces field. */
    public String getTotalSpaces() {
        return this.totalSpaces;
    }

    public String getUtcOffset() {
        return this.utcOffset;
    }

    /** Return true if Car Park has GRS Id field. */
    public boolean hasGrsId() {
        // Null, empty and the exact string "No" all count as no GRS id, and the match is
        // case-sensitive: "No" gives false but "no" gives true.
        if (grsId == null || grsId.equals("") || grsId.equals("No")) {
            return false;
        }
        return true;
    }

    /** Return true if online booking for car park enabled. */
    public boolean isBookingOnlineEnabled() {
        boolean z = false;
        // Both conditions must hold. For example, reservationsEnabled true with grsId "No" gives
        // false, and with grsId "123" gives true.
        if (reservationsEnabled && hasGrsId()) {
            z = true;
        }
        return z;
    }

    public boolean isLatePay() {
        return this.isLatePay;
    }

    public boolean isMigratedLocation() {
        return this.isMigratedLocation;
    }

    /** Return true if reservations are enabled. */
    public boolean isReservationsEnabled() {
        return this.reservationsEnabled;
    }

    /** Return true if season tickets are enabled and the car park has a GRS id. */
    public boolean isSeasonTicketsEnabled() {
        boolean z = false;
        // Same rule as online booking but on the season ticket flag: seasonTicketsEnabled true
        // with a null grsId gives false.
        if (seasonTicketsEnabled && hasGrsId()) {
            z = true;
        }
        return z;
    }

    public void setAddress(CarParkAddress address) {
        this.address = address;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExternalSeasonTicketUrl(String externalSeasonTicketUrl) {
        this.externalSeasonTicketUrl = externalSeasonTicketUrl;
    }

    public void setFreeSpaces(String freeSpaces) {
        this.freeSpaces = freeSpaces;
    }

    public void setGrsId(String grsId) {
        this.grsId = grsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Set true if contains late pay. */
    public void setIsLatePay(boolean latePay) {
        // Writes the same field as setLatePay below, so either setter works.
        this.isLatePay = latePay;
    }

    public void setLatePay(boolean isLatePay) {
        this.isLatePay = isLatePay;
    }

    public void setLatePayDays(int latePayDays) {
        this.latePayDays = latePayDays;
    }

    public void setLocation(LatitudeLongitude location) {
        this.location = location;
    }

    public void setMigratedLocation(boolean isMigratedLocation) {
        this.isMigratedLocation = isMigratedLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpngo(String opngo) {
        this.opngo = opngo;
    }

    public void setReservationsEnabled(boolean reservationsEnabled) {
        this.reservationsEnabled = reservationsEnabled;
    }

    public void setSeasonTicketsEnabled(boolean seasonTicketsEnabled) {
        this.seasonTicketsEnabled = seasonTicketsEnabled;
    }

    public void setServices(JsonObject services) {
        this.services = services;
    }

    public void setSiteIdentification(String siteIdentification) {
        this.siteIdentification = siteIdentification;
    }

    public void setSiteStatus(CarParkSiteStatus siteStatus) {
        this.siteStatus = siteStatus;
    }

    public void setSiteUsage(List<CarParkSiteUsage> siteUsage) {
        this.siteUsage = siteUsage;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTotalSpaces(String totalSpaces) {
        this.totalSpaces = totalSpaces;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }

    /** Transform array RealmCarParks into CarParks. */
    public static List<CarPark> fromRealmCarParks(List<BaseCarPark> realmCarParks) {
        // A new list is returned each time, and it stays empty when the input has no elements.
        List<CarPark> carParks = new ArrayList<>();
        try {
            for (BaseCarPark car : realmCarParks) {
                // Each element's JSON string is parsed on its own into a full CarPark, so
                // SerializedName keys such as geoLocation apply here as well.
                carParks.add(new Gson().fromJson(car.getJsonString(), CarPark.class));
            }
        } catch (Exception ex) {
            // Any exception, including a null input list, ends the loop, and the car parks parsed
            // before it are still returned.
            ex.printStackTrace();
        }
        return carParks;
    }
}
