// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Asks for the places whose name starts with or whose address contains the query. */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LatLng origin;
    private final List<String> countries;
    private final List<String> typesFilter;
    private final AutocompleteSessionToken sessionToken;
    private final CancellationToken cancellationToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        origin = builder.origin;
        countries = Collections.unmodifiableList(new ArrayList<>(builder.countries));
        typesFilter = Collections.unmodifiableList(new ArrayList<>(builder.typesFilter));
        sessionToken = builder.sessionToken;
        cancellationToken = builder.cancellationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    /**
     * The Places SDK's builder also has setters for a location bias and a location restriction;
     * this stub keeps only an origin, countries and type strings.
     */
    public static final class Builder {
        private String query;
        private LatLng origin;
        private final List<String> countries = new ArrayList<>();
        private final List<String> typesFilter = new ArrayList<>();
        private AutocompleteSessionToken sessionToken;
        private CancellationToken cancellationToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Builder setCountry(String country) {
            countries.clear();
            if (country != null) {
                countries.add(country);
            }
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries.clear();
            for (String country : countries) {
                if (country != null) {
                    this.countries.add(country);
                }
            }
            return this;
        }

        public Builder setCountries(List<String> countries) {
            return setCountries(countries.toArray(new String[0]));
        }

        /**
         * TypeFilter values map to fewer type strings here than in the Places SDK, where REGIONS
         * also matches countries and sublocalities; ESTABLISHMENT, GEOCODE and null add no type at
         * all, so the list stays empty and nothing is filtered.
         */
        public Builder setTypeFilter(TypeFilter typeFilter) {
            typesFilter.clear();
            if (typeFilter == TypeFilter.REGIONS) {
                typesFilter.addAll(Arrays.asList("locality", "postal_code", "administrative_area_level_1"));
            } else if (typeFilter == TypeFilter.CITIES) {
                typesFilter.add("locality");
            } else if (typeFilter == TypeFilter.ADDRESS) {
                typesFilter.addAll(Arrays.asList("street_address", "premise"));
            }
            return this;
        }

        public Builder setTypesFilter(List<String> types) {
            typesFilter.clear();
            typesFilter.addAll(types);
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
