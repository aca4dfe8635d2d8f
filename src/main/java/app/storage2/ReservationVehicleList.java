package app.storage2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0_2;

/**
 * count is the primary key: it is stored on its own and is never derived from items here.
 */
public class ReservationVehicleList extends RealmObject implements y0_2 {

    public RealmList<WaitingListEntry> items;
    @PrimaryKey
    public int count;

    public ReservationVehicleList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<WaitingListEntry> E() {
        return items;
    }

    @Override
    public int T() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(RealmList<WaitingListEntry> items) {
        this.items = items;
    }
}
