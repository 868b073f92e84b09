// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

/** Full-screen place search; the picked place comes back in the result under EXTRA_PLACE. */
public class AutocompleteActivity extends AppCompatActivity {
    public static final String EXTRA_PLACE = "places/selected_place";
    public static final String EXTRA_STATUS = "places/status";
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.list_container);
        setContentView(container);
        // The launching intent is never read: the SDK's activity takes its place fields, country
        // and filters from the intent that Autocomplete.IntentBuilder makes, while this stub
        // always searches with the fragment's defaults.
        AutocompleteSupportFragment fragment;
        if (savedInstanceState == null) {
            fragment = AutocompleteSupportFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.list_container, fragment).commitNow();
        } else {
            fragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(android.R.id.list_container);
        }
        fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, place));
                finish();
            }

            @Override
            public void onError(Status status) {
                setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, status));
                finish();
            }
        });
    }
}
