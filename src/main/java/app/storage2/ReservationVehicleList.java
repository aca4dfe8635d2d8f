package app.storage2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0_2;

/**
 * count is stored on its own and is never derived from items here. Whoever sets one must keep the
 * other in step. items has no element type.
 */
public class ReservationVehicleList extends RealmObject implements y0_2 {

    public RealmList items;
    public int count;

    public ReservationVehicleList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList E() {
        return items;
    }

    @Override
    public int T() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(RealmList items) {
        this.items = items;
    }
}
