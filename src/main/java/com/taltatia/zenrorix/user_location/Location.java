/*
 * Groups the three roles of the user-location screen as nested interfaces. The View renders
 * location history, the current location, the map, the search field and dialogs. The Presenter
 * receives lifecycle, permission, search and map callbacks, and gets its View in onCreate. The
 * Interactor exposes location data as RxJava Singles. LocationModule binds the Presenter and
 * Interactor to concrete classes.
 */
package com.taltatia.zenrorix.user_location;

import com.taltatia.common.location.UserLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface Location {
    interface View {
        void showPermissionSettingsRequestDialog();
        /**
         * History arrives as a Map keyed by a CharSequence label, so two locations with equal
         * labels cannot both be shown.
         */
        void showUserLocationHistory(Map<CharSequence, UserLocation> history);
        void updateUserLocation(final UserLocation userLocation);

        void openPermissionSettings();

        void requestUserPermission();

        void setHistoryVisible(final boolean historyVisible);

        void setPlaceAutocompleteVisibile(final boolean visible);

        void setMap(final GoogleMap googleMap, final UserLocation defaultLocation);

        void clearSearchView();

        void showAutoLocationError();
    }

    interface Presenter {
        void onUserLocationHistoryItemSelected(final UserLocation userLocation);

        /**
         * onCreate is where the presenter receives the View it calls back into; onDestroy is the
         * matching end of that pairing.
         */
        void onCreate(final View view);
        void onDestroy();

        void onResume();

        void onLocationButtonClicked();

        void onLocationPermissionGranted();

        void onLocationPermissionDenied(boolean isPermanentlyDenied);

        void onHistoryClicked();

        void onAutoCompleteError(int id, String shortMessage);

        void onSuggestionSelected(Place place);

        void onMapReady(GoogleMap googleMap);
        void onPause();
    }

    interface Interactor {
        /**
         * Each Single emits one value or one error, so callers subscribe once per request rather
         * than observing ongoing updates.
         */
        Single<UserLocation> getUserLocation();

        void updateUserLocationByUserSelection(UserLocation.ManualUserLocation manualUserLocation);

        Single<List<UserLocation>> getUserLocationHistory();

        Single<UserLocation> getLatestDeviceLocation();

        boolean isLocationPermissionBlocked();

        void setLocationPermissionBlocked(boolean permissionBlocked);
    }
}
