package com.taltatia.common.location;

import android.location.Address;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.Notification;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the user's location: the device location or a custom location the user picked from the
 * history, and tells its subscribers when it changes.
 */
public interface LocationHelper {

    void addUserLocationToHistory();

    void cacheUserLocation(UserLocation userLocation);

    UserLocation getCachedUserLocation();

    /**
     * Distance from the user location to the given point, in kilometres (miles outside the metric
     * system), or -1 without a user location.
     */
    double getDistance(double latitude, double longitude);

    String getGeocodeAddressLineForLocation(UserLocation location);

    UserLocation getLatestDeviceLocationSync();

    String getLocationMechanism();

    String getLocationParams() throws LocationNotSetException;

    String getPrettyDistanceToLocation(double latitude, double longitude);

    UserLocation getUserLocation();

    /**
     * The location the helper holds right now, without loading it from the preferences.
     */
    UserLocation getCurrentUserLocation();

    List<UserLocation> getUserLocationHistory();

    boolean isLocationPermissionGranted();

    void removeLocationUpdates();

    void requestLocationUpdates(OnLocationUpdateListener locationUpdateListener,
                                float distanceThreshold,
                                long maxFrequencyInMillis);

    void setSelectedCustomLocation(int position);

    void setUserLocation(UserLocation value);

    void setUserLocation(Address address);

    PublishSubject<Notification<UserLocation>> getUserLocationChangeObservable();

    MutableLiveData<UserLocation> getUserLocationLiveData();
}
