// Stand-in for the Google Places SDK: the PlacesClient that answers from the gazetteer
// places.tsv shipped in this package (id, name, region, country, types, latitude, longitude).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reads places.tsv into entries once per client and answers from it with already-completed Tasks.
 * Autocomplete matches a name prefix or address substring, country and type, sorts by distance
 * from any origin and keeps five. fetchPlace fills only the requested ID, NAME, ADDRESS and
 * LAT_LNG, never phone, price level or rating.
 */
final class Gazetteer implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    private static final class Entry {
        final String id, name, region, country;
        final List<String> types;
        final double lat, lng;

        Entry(String[] f) {
            id = f[0];
            name = f[1];
            region = f[2];
            country = f[3];
            types = Arrays.asList(f[4].split(","));
            lat = Double.parseDouble(f[5]);
            lng = Double.parseDouble(f[6]);
        }

        String address() {
            return name + ", " + region;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    Gazetteer(Context context) {
        try (InputStream in = Gazetteer.class.getResourceAsStream("places.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    entries.add(new Entry(line.split("\t")));
                }
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("places.tsv could not be read", e);
        }
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Query is empty")));
        }
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            boolean countryMatches = request.getCountries().isEmpty() || request.getCountries().contains(entry.country.toUpperCase(Locale.ROOT)) || request.getCountries().contains(entry.country.toLowerCase(Locale.ROOT));
            // Types match literally, so a type collection such as "(cities)" matches nothing here,
            // unlike the Places service.
            boolean typeMatches = request.getTypesFilter().isEmpty() || !Collections.disjoint(request.getTypesFilter(), entry.types);
            boolean textMatches = entry.name.toLowerCase(Locale.ROOT).startsWith(query) || entry.address().toLowerCase(Locale.ROOT).contains(query);
            if (countryMatches && typeMatches && textMatches) {
                found.add(entry);
            }
        }
        final LatLng origin = request.getOrigin();
        if (origin != null) {
            // Nearer places first, as the real service biases results towards the origin.
            found.sort(Comparator.comparingDouble(e -> squaredDistance(origin, e)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry entry : found.subList(0, Math.min(MAX_PREDICTIONS, found.size()))) {
            predictions.add(new AutocompletePrediction(entry.id, entry.name, entry.region, entry.types));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Entry entry : entries) {
            if (entry.id.equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place place = new Place(
                        fields.contains(Place.Field.ID) ? entry.id : null,
                        fields.contains(Place.Field.NAME) ? entry.name : null,
                        fields.contains(Place.Field.ADDRESS) ? entry.address() : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng(entry.lat, entry.lng) : null);
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(new Status(9011, "NOT_FOUND: " + request.getPlaceId())));
    }

    private static double squaredDistance(LatLng origin, Entry entry) {
        double dLat = origin.latitude - entry.lat;
        double dLng = (origin.longitude - entry.lng) * Math.cos(Math.toRadians(origin.latitude));
        return dLat * dLat + dLng * dLng;
    }
}
