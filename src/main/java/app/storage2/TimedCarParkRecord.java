/*
 * Realm-stored car park entry holding an id and a raw JSON string plus a long timestamp set at
 * construction; getCarParkId and getJsonString delegate to h() and f(), which return id and json.
 */
package app.storage2;

import com.evdatec.domain.model.carparkdata.BaseCarPark;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0_2;

public class TimedCarParkRecord extends RealmObject implements BaseCarPark, q0_2 {

    /**
     * Primary key; each stored TimedCarParkRecord needs a distinct id.
     */
    @PrimaryKey
    private String id;
    private String json;
    /**
     * Stored exactly as passed and returned by B(); no unit or clock is applied in this class.
     */
    private long timestamp;

    public TimedCarParkRecord(String id, String json, long timestamp) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(id);
        setJson(json);
        setTimestamp(timestamp);
    }

    @Override
    public long B() {
        return timestamp;
    }

    @Override
    public String f() {
        return json;
    }

    @Override
    public String getCarParkId() {
        return h();
    }

    @Override
    public String getJsonString() {
        return f();
    }

    @Override
    public String h() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The no-argument form leaves id and json null and timestamp 0 until the setters run.
     */
    public TimedCarParkRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
