/*
 * Realm-stored waiting-list entry copied from a ReservationItemModel: the constructor maps model
 * values into fields by setter, and named getters read them back through short accessors that
 * return the fields. Dates stay as the model's ISO strings with no parsing, so malformed values
 * are kept rather than rejected.
 */
package app.storage2;

import com.evdatec.domain.model.reservation.ReservationItemModel;

import io.realm.A0_2;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class WaitingListEntry extends RealmObject implements A0_2 {

    /**
     * Primary key, taken from model.getWaitingListKey(); stored entries need distinct keys.
     */
    @PrimaryKey
    private String waitingListKey;
    private String waitingListNumber;
    private String locationId;
    private String location;
    private String status;
    private String rateId;
    private String rateName;
    /**
     * expiryDate, startDate, endDate and createdDate hold the model's ISO strings unchanged;
     * timeZoneId is stored beside them, not applied to them.
     */
    private String expiryDate;
    /**
     * Plain int with no unit checked here; it is 0 on an entry built with the no-argument
     * constructor.
     */
    private int reservationWindow;
    private String startDate;
    private String endDate;
    private String timeZoneId;
    private String createdDate;

    /**
     * Setters write fields directly and accept null; none validates its value.
     */
    public void setWaitingListKey(String waitingListKey) {
        this.waitingListKey = waitingListKey;
    }

    public void setWaitingListNumber(String waitingListNumber) {
        this.waitingListNumber = waitingListNumber;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setReservationWindow(int reservationWindow) {
        this.reservationWindow = reservationWindow;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Each getter returns its accessor's value, e.g. getExpiryDate reads X() and getCreatedDate
     * reads b0().
     */
    public String getWaitingListKey() {
        return P();
    }

    public String getWaitingListNumber() {
        return y();
    }

    public String getLocationId() {
        return q();
    }

    public String getLocation() {
        return c();
    }

    public String getStatus() {
        return d();
    }

    public String getRateId() {
        return n();
    }

    public String getRateName() {
        return m();
    }

    public String getExpiryDate() {
        return X();
    }

    public int getReservationWindow() {
        return Q();
    }

    public String getStartDate() {
        return o();
    }

    public String getEndDate() {
        return k();
    }

    public String getTimeZoneId() {
        return l();
    }

    public String getCreatedDate() {
        return b0();
    }

    /**
     * Accessors return fields directly with no copying or defaults, so null values from the model
     * come back as null.
     */
    @Override
    public String P() {
        return waitingListKey;
    }

    @Override
    public String y() {
        return waitingListNumber;
    }

    @Override
    public String q() {
        return locationId;
    }

    @Override
    public String c() {
        return location;
    }

    @Override
    public String d() {
        return status;
    }

    @Override
    public String n() {
        return rateId;
    }

    @Override
    public String m() {
        return rateName;
    }

    @Override
    public String X() {
        return expiryDate;
    }

    @Override
    public int Q() {
        return reservationWindow;
    }

    @Override
    public String o() {
        return startDate;
    }

    @Override
    public String k() {
        return endDate;
    }

    @Override
    public String l() {
        return timeZoneId;
    }

    @Override
    public String b0() {
        return createdDate;
    }

    /**
     * Leaves every String null and reservationWindow 0 until setters run.
     */
    public WaitingListEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the same model type ReservationRecord uses, but only its waiting-list, location, rate
     * and date values; a null model throws on the first getter call.
     */
    public WaitingListEntry(ReservationItemModel model) {
        // Context injection comes first so a proxy instance has it before the setters run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setWaitingListKey(model.getWaitingListKey());
        setWaitingListNumber(model.getWaitingListNumber());
        setLocationId(model.getLocationId());
        setLocation(model.getLocation());
        setStatus(model.getStatus());
        setRateId(model.getRateId());
        setRateName(model.getRateName());
        setExpiryDate(model.getExpiryDateISO());
        setReservationWindow(model.getReservationWindow());
        setStartDate(model.getStartDateISO());
        setEndDate(model.getEndDateISO());
        setExpiryDate(model.getExpiryDateISO());
        // timeZoneId comes from getTimeZoneIdentifier, the same source ReservationRecord uses for
        // its zone.
        setTimeZoneId(model.getTimeZoneIdentifier());
        setCreatedDate(model.getCreatedDateISO());
    }
}
