package markers

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

/** The markers the cluster renderer has drawn, each with the cluster item it shows. */
class MarkerMap : HashMap<Marker, ClusterItem>()
