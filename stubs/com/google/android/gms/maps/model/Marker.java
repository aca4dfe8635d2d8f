// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps, not served here): a
// marker the stand-in GoogleMap holds; GoogleMap.addMarker makes it, remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final String id;
    private final Consumer<Marker> onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private boolean removed;

    public Marker(String id, MarkerOptions options, Consumer<Marker> onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only the stored value changes, and setIcon below likewise, while the real marker redraws at
     * once at the new position or with the new icon.
     */
    public void setPosition(LatLng latLng) {
        this.position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        onRemove.accept(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
