// Stand-in for the Google Places SDK (not served by Maven Central); see api/Places.java.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A search field that lists the predictions for the typed text and reports the picked place. */
public class AutocompleteSupportFragment extends Fragment {
    /**
     * Unlike the SDK's fragment, which is a search bar that opens a full-screen autocomplete
     * overlay when tapped, this stub lists the predictions inline below its own EditText.
     */
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
    private String country;
    private CharSequence hint;
    private PlaceSelectionListener listener;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

    public static AutocompleteSupportFragment newInstance() {
        return new AutocompleteSupportFragment();
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country;
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
        return this;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        if (input != null) {
            input.setText(text);
        }
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(inflater.getContext());
        input.setHint(hint);
        input.setSingleLine(true);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> select(predictions.get(position)));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        root.addView(input);
        root.addView(list);
        return root;
    }

    private PlacesClient client() {
        return Places.createClient(requireContext());
    }

    private void search(String query) {
        predictions.clear();
        adapter.clear();
        if (query.trim().isEmpty()) {
            return;
        }
        // Only the query, the country and the session token reach the request; this stub has none
        // of the SDK fragment's setters for a type filter, a location bias or a location
        // restriction.
        client().findAutocompletePredictions(FindAutocompletePredictionsRequest.builder()
                        .setQuery(query)
                        .setCountry(country)
                        .setSessionToken(token)
                        .build())
                .addOnSuccessListener(response -> {
                    predictions.clear();
                    adapter.clear();
                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        predictions.add(prediction);
                        adapter.add(prediction.getFullText(null).toString());
                    }
                })
                .addOnFailureListener(this::fail);
    }

    private void select(AutocompletePrediction prediction) {
        // The fetch carries no session token, unlike the SDK's fragment, which ends the
        // autocomplete session by fetching the picked place with that token; here the token is
        // only replaced once the fetch succeeds.
        client().fetchPlace(FetchPlaceRequest.newInstance(prediction.getPlaceId(), placeFields))
                .addOnSuccessListener(response -> {
                    // A finished session starts a new one, as the real widget does.
                    token = AutocompleteSessionToken.newInstance();
                    if (listener != null) {
                        listener.onPlaceSelected(response.getPlace());
                    }
                })
                .addOnFailureListener(this::fail);
    }

    private void fail(Exception exception) {
        if (listener != null) {
            listener.onError(exception instanceof ApiException
                    ? ((ApiException) exception).getStatus()
                    : new Status(CommonStatusCodes.ERROR, exception.getMessage()));
        }
    }
}
