// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Finds places; created by Places.createClient. */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
