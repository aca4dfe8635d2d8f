// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK, not served here): the fields
// the app asks for; a field not asked for in the request stays null, as in the SDK.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Place {

    /**
     * Only these five of the SDK's many place fields exist in this stub.
     */
    public enum Field {
        ADDRESS,
        ID,
        LAT_LNG,
        NAME,
        VIEWPORT
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final LatLngBounds viewport;

    private Place(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.address = builder.address;
        this.latLng = builder.latLng;
        this.viewport = builder.viewport;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private LatLng latLng;
        private LatLngBounds viewport;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setViewport(LatLngBounds viewport) {
            this.viewport = viewport;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
