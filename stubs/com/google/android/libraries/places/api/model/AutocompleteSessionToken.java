// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one autocomplete session. */
public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
