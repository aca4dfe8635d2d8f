package app.storage2;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0_2;

import kotlin.jvm.JvmField;

public abstract class VehicleBase extends RealmObject implements s0_2 {

    @J3.c_2("Id")
    private String id;

    @J3.c_2("Make")
    @JvmField
    public String make;

    @J3.c_2("Model")
    @JvmField
    public String model;

    @J3.c_2("Color")
    @JvmField
    public String color;

    @J3.c_2("Tag")
    @JvmField
    public String tag;

    @J3.c_2("State")
    @JvmField
    public String state;

    @J3.c_2("Country")
    @JvmField
    public String country;

    public VehicleBase() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
