// Stand-in for com.google.android.libraries.places.api.Places (Places SDK, not served here).
//
// The client answers from a fixed place list, the classpath resource /places.json (stubs/places.json, copied
// into target/classes by build/prepare.py): objects with id, name, address, lat and lng. Autocomplete
// matches the typed text, case-insensitively, as a substring of the name or the address; names that start
// with it come first, then places inside the location bias, then list order; at most 5 predictions
// (primary text the name, secondary the address). fetchPlace gives the requested fields of the place with
// that id (viewport: about 300 m around it) or fails with an ApiException. Tasks complete at once; their
// listeners run on the main looper, as with the SDK.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final int MAX_PREDICTIONS = 5;
    private static final double VIEWPORT_HALF_DEGREES = 0.0027;
    private static String apiKey;
    private static List<Place> places;

    private Places() {
    }

    /**
     * The context is ignored here, unlike the SDK, which uses it to set up the client; only the
     * key is stored.
     */
    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new Client();
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> loaded = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/places.json")) {
                if (in == null) throw new IllegalStateException("places.json is not on the classpath");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                JSONArray list = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    double lat = entry.getDouble("lat");
                    double lng = entry.getDouble("lng");
                    // The SDK returns the viewport that Google holds for the place. Here it is a
                    // box around the point instead: 0.0027 degrees of latitude each way, with the
                    // longitude span divided by cos(lat) so the box stays about square on the
                    // ground. For example, at latitude 60 the cosine is 0.5, so halfLng is 0.0054.
                    double halfLng = VIEWPORT_HALF_DEGREES / Math.cos(Math.toRadians(lat));
                    loaded.add(Place.builder()
                            .setId(entry.getString("id"))
                            .setName(entry.getString("name"))
                            .setAddress(entry.getString("address"))
                            .setLatLng(new LatLng(lat, lng))
                            .setViewport(new LatLngBounds(new LatLng(lat - VIEWPORT_HALF_DEGREES, lng - halfLng),
                                    new LatLng(lat + VIEWPORT_HALF_DEGREES, lng + halfLng)))
                            .build());
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("places.json can't be read", e);
            }
            places = loaded;
        }
        return places;
    }

    private static final class Client implements PlacesClient {

        /**
         * The session token and any location bias that is not a RectangularBounds are ignored
         * here. The SDK uses the token to group requests into one session.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (!query.isEmpty()) {
                LatLngBounds bias = request.getLocationBias() instanceof RectangularBounds
                        ? new LatLngBounds(((RectangularBounds) request.getLocationBias()).getSouthwest(),
                        ((RectangularBounds) request.getLocationBias()).getNortheast())
                        : null;
                List<Place> matches = new ArrayList<>();
                for (Place place : places()) {
                    if (place.getName().toLowerCase(Locale.ROOT).contains(query)
                            || place.getAddress().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(place);
                    }
                }
                matches.sort(Comparator
                        .comparing((Place place) -> !place.getName().toLowerCase(Locale.ROOT).startsWith(query))
                        .thenComparing(place -> bias == null || !bias.contains(place.getLatLng())));
                for (Place place : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
                    predictions.add(AutocompletePrediction.builder(place.getId())
                            .setPrimaryText(place.getName())
                            .setSecondaryText(place.getAddress())
                            .setFullText(place.getName() + ", " + place.getAddress())
                            .build());
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Place place : places()) {
                if (place.getId().equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields();
                    Place.Builder result = Place.builder();
                    if (fields.contains(Place.Field.ID)) result.setId(place.getId());
                    if (fields.contains(Place.Field.NAME)) result.setName(place.getName());
                    if (fields.contains(Place.Field.ADDRESS)) result.setAddress(place.getAddress());
                    if (fields.contains(Place.Field.LAT_LNG)) result.setLatLng(place.getLatLng());
                    if (fields.contains(Place.Field.VIEWPORT)) result.setViewport(place.getViewport());
                    return Tasks.forResult(FetchPlaceResponse.newInstance(result.build()));
                }
            }
            return Tasks.forException(new ApiException(new Status(13, "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
    }
}
