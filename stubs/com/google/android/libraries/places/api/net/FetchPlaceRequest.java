// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/** Asks for the given fields of one place. */
public final class FetchPlaceRequest {
    /**
     * Unlike the Places SDK's FetchPlaceRequest, this stub holds no session token, so a fetch made
     * with it cannot close an autocomplete session.
     */
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final CancellationToken cancellationToken;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields, CancellationToken cancellationToken) {
        this.placeId = placeId;
        this.placeFields = placeFields;
        this.cancellationToken = cancellationToken;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return new FetchPlaceRequest(placeId, placeFields, null);
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;
        private CancellationToken cancellationToken;

        Builder(String placeId, List<Place.Field> placeFields) {
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        public Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(placeId, placeFields, cancellationToken);
        }
    }
}
