/*
 * Abstract Realm model for vehicle fields that Gson fills from JSON with capitalized keys, so a
 * JSON "Make" value lands in make and "Tag" in tag.
 */
package app.storage2;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0_2;

import kotlin.jvm.JvmField;

public abstract class VehicleBase extends RealmObject implements s0_2 {

    /**
     * Unlike the public fields below, id is private and has no accessor or setter here; Gson
     * writes it by reflection.
     */
    @com.google.gson.annotations.SerializedName("Id")
    private String id;

    @com.google.gson.annotations.SerializedName("Make")
    @JvmField
    public String make;

    @com.google.gson.annotations.SerializedName("Model")
    @JvmField
    public String model;

    @com.google.gson.annotations.SerializedName("Color")
    @JvmField
    public String color;

    @com.google.gson.annotations.SerializedName("Tag")
    @JvmField
    public String tag;

    @com.google.gson.annotations.SerializedName("State")
    @JvmField
    public String state;

    @com.google.gson.annotations.SerializedName("Country")
    @JvmField
    public String country;

    public VehicleBase() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
