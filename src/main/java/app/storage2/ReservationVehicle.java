/*
 * Realm-stored vehicle attached to a reservation, built field by field, from a
 * ReservationItemVehicleModel, or from descriptive fields with fixed zero ids. Named getters
 * delegate to short accessors that return the fields; equality and hashing use seven of the eight
 * fields, and a static helper turns a plate list into one display string.
 */
package app.storage2;

import android.content.Context;

import com.evdatec.domain.model.reservation.ReservationItemVehicleModel;
import com.evdatec.localstorage.R;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w0_2;

import java.util.List;
import java.util.Objects;

public class ReservationVehicle extends RealmObject implements w0_2 {

    /**
     * Boxed Long, so it can be null; equals compares it with Objects.equals, treating two null ids
     * as equal.
     */
    private Long vehicleId;
    private String vehicleIdV3;
    private String make;
    private String model;
    private String color;
    private String licensePlate;
    private String state;
    private String country;

    public ReservationVehicle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReservationVehicle(Long vehicleId, String vehicleIdV3, String make, String model, String color, String licensePlate, String state, String country) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setVehicleId(vehicleId);
        setVehicleIdV3(vehicleIdV3);
        setMake(make);
        setModel(model);
        setColor(color);
        setLicensePlate(licensePlate);
        setState(state);
        setCountry(country);
    }

    /**
     * Copies all eight values from the model through the full constructor; a null model throws
     * before any field is set.
     */
    public ReservationVehicle(ReservationItemVehicleModel model) {
        this(model.getVehicleId(), model.getVehicleIdV3(), model.getMake(), model.getModel(), model.getColor(),
                model.getLicensePlate(), model.getState(), model.getCountry());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets vehicleId to 0L and vehicleIdV3 to "0", leaving only the descriptive fields to the
     * caller.
     */
    public ReservationVehicle(String make, String model, String color, String licensePlate, String state, String country) {
        this(0L, "0", make, model, color, licensePlate, state, country);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns "" for an empty list, the plate itself for one entry, and otherwise the
     * vehicle_multiple resource formatted with the count, so three plates give that string with 3;
     * a null list throws.
     */
    public static String summarizeLicensePlates(Context context, List<String> plates) {
        if (plates.size() == 0) {
            return "";
        } else if (plates.size() == 1) {
            return plates.get(0);
        } else {
            return context.getString(R.string.vehicle_multiple, plates.size());
        }
    }

    /**
     * Getters go through the accessors O(), g(), a() and the rest rather than reading the fields
     * directly.
     */
    public Long getVehicleId() {
        return O();
    }

    public String getVehicleIdV3() {
        return g();
    }

    public String getLicensePlate() {
        return a();
    }

    public String getMake() {
        return i();
    }

    public String getModel() {
        return e();
    }

    public String getColor() {
        return b();
    }

    public String getState() {
        return p();
    }

    public String getCountry() {
        return j();
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleIdV3(String vehicleIdV3) {
        this.vehicleIdV3 = vehicleIdV3;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public Long O() {
        return vehicleId;
    }

    @Override
    public String g() {
        return vehicleIdV3;
    }

    @Override
    public String i() {
        return make;
    }

    @Override
    public String e() {
        return model;
    }

    @Override
    public String b() {
        return color;
    }

    @Override
    public String a() {
        return licensePlate;
    }

    @Override
    public String p() {
        return state;
    }

    @Override
    public String j() {
        return country;
    }

    /**
     * Compares vehicleId, make, model, color, licensePlate, state and country but not vehicleIdV3,
     * so two vehicles differing only there are equal; the getClass test makes an instance unequal
     * to one of any subclass even with the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReservationVehicle that = (ReservationVehicle) o;
        return Objects.equals(O(), that.O()) &&
                Objects.equals(i(), that.i()) &&
                Objects.equals(e(), that.e()) &&
                Objects.equals(b(), that.b()) &&
                Objects.equals(a(), that.a()) &&
                Objects.equals(p(), that.p()) &&
                Objects.equals(j(), that.j());
    }


    @Override
    public int hashCode() {
        // Hashes the same seven values equals compares, keeping equal vehicles at equal hash
        // codes; vehicleIdV3 is left out for that reason.
        return Objects.hash(O(), i(), e(), b(), a(), p(), j());
    }

}
