// Stand-in for com.google.android.gms.maps.Projection (Google Play services maps, not served here): the
// visible region of the camera when it was taken, in Web Mercator with 256 dp tiles, as the real map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_DP = 256.0;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final VisibleRegion visibleRegion;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        double world = TILE_DP * Math.pow(2, camera.zoom);
        double halfWidth = widthPx / density / 2 / world;
        double halfHeight = heightPx / density / 2 / world;
        double cx = x(camera.target.longitude);
        double cy = y(camera.target.latitude);
        double north = latitude(Math.max(0, cy - halfHeight));
        double south = latitude(Math.min(1, cy + halfHeight));
        double west = halfWidth >= 0.5 ? -180.0 : longitude(cx - halfWidth);
        double east = halfWidth >= 0.5 ? 179.999999 : longitude(cx + halfWidth);
        LatLng nearLeft = new LatLng(south, west);
        LatLng farRight = new LatLng(north, east);
        visibleRegion = new VisibleRegion(nearLeft, new LatLng(south, east), new LatLng(north, west), farRight,
                new LatLngBounds(nearLeft, farRight));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Longitude to world x in [0, 1). */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to world y, 0 at the north edge, 1 at the south edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
