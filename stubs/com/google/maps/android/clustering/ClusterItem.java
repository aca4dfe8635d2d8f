// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils, which needs the real
// Maps classes).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
