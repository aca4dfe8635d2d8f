// Stand-in for com.google.android.libraries.places.api.model.LocationBias (Places SDK, not served here):
// the area autocomplete results are biased towards.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
