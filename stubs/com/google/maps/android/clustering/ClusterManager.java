// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils, which needs the real
// Maps classes).
//
// Keeps the items and groups them as the library's default algorithm (non-hierarchical, distance based)
// does: at the camera's zoom, each item not yet taken starts a cluster of the free or nearer items within
// 100 dp of it. cluster() groups and hands the clusters to the renderer on the main looper (the real one
// works off the main thread and renders on it); the camera becoming idle (or changing) at another zoom
// groups again.
// Marker taps reach it as the map's marker-click listener and go to the cluster or item click listener.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double MAX_DISTANCE_AT_ZOOM = 100; // dp

    private final GoogleMap map;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Set<T> items = new LinkedHashSet<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public boolean addItem(T item) {
        synchronized (items) {
            return items.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void cluster() {
        mainThread.post(() -> {
            float zoom = map.getCameraPosition().zoom;
            clusteredZoom = zoom;
            renderer.onClustersChanged(group(zoom));
        });
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        T item = renderer.getClusterItem(marker);
        return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
    }

    /** Older versions of the library took camera changes instead of camera idle; both regroup. */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != clusteredZoom) cluster();
    }

    private Set<Cluster<T>> group(float zoom) {
        List<T> all;
        synchronized (items) {
            all = new ArrayList<>(items);
        }
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256;
        Set<Cluster<T>> results = new LinkedHashSet<>();
        Set<T> visited = new LinkedHashSet<>();
        Map<T, Double> distanceToCluster = new HashMap<>();
        Map<T, StaticCluster<T>> itemToCluster = new HashMap<>();
        for (T candidate : all) {
            if (visited.contains(candidate)) continue;
            double[] centre = point(candidate.getPosition());
            List<T> near = new ArrayList<>();
            for (T item : all) {
                double[] p = point(item.getPosition());
                if (Math.abs(p[0] - centre[0]) <= span / 2 && Math.abs(p[1] - centre[1]) <= span / 2) near.add(item);
            }
            if (near.size() == 1) {
                StaticCluster<T> single = new StaticCluster<>(candidate.getPosition());
                single.items.add(candidate);
                results.add(single);
                visited.add(candidate);
                distanceToCluster.put(candidate, 0d);
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>(candidate.getPosition());
            results.add(cluster);
            for (T item : near) {
                double[] p = point(item.getPosition());
                double distance = (p[0] - centre[0]) * (p[0] - centre[0]) + (p[1] - centre[1]) * (p[1] - centre[1]);
                Double existing = distanceToCluster.get(item);
                if (existing != null) {
                    if (existing < distance) continue;
                    itemToCluster.get(item).items.remove(item);
                }
                distanceToCluster.put(item, distance);
                cluster.items.add(item);
                itemToCluster.put(item, cluster);
            }
            visited.addAll(near);
        }
        return results;
    }

    /** Spherical Mercator point of a position, the world being 1 wide. */
    private static double[] point(LatLng position) {
        double x = position.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(position.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng center;
        private final Set<T> items = new LinkedHashSet<>();

        StaticCluster(LatLng center) {
            this.center = center;
        }

        @Override
        public LatLng getPosition() {
            return center;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableSet(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
