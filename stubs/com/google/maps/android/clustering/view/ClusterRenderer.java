// Stand-in for com.google.maps.android.clustering.view.ClusterRenderer (android-maps-utils, which needs the
// real Maps classes): what the stand-in ClusterManager asks of its renderer.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    /** Shows these clusters in place of the ones shown before. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** The cluster a marker shows, or null. */
    Cluster<T> getCluster(Marker marker);

    /** The item a marker shows, or null. */
    T getClusterItem(Marker marker);
}
