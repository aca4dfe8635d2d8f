/*
 * Realm-stored car park entry keyed by an id, holding its data as a raw JSON string and exposing
 * both through the BaseCarPark getters, which read them via h() and f().
 */
package app.storage2;

import com.evdatec.domain.model.carparkdata.BaseCarPark;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.o0_2;

public class CarParkRecord extends RealmObject implements BaseCarPark, o0_2 {

    /**
     * Primary key, so the id must be unique among stored CarParkRecord objects.
     */
    @PrimaryKey
    private String id;
    private String json;

    public CarParkRecord(String id, String json) {
        // Injects the Realm context when this is a proxy instance, before the setters below write
        // the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(id);
        setJson(json);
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

    public CarParkRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
