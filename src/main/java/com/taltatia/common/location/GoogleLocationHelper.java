package com.taltatia.common.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * LocationHelper on the device: the last fix comes from the platform's LocationManager, updates
 * from the fused location provider through GoogleLocationListenerAdapter.
 */
public class GoogleLocationHelper extends AbstractLocationHelper {

    private final FusedLocationProviderClient locationProviderClient;
    private GoogleLocationListenerAdapter locationListenerAdapter;

    public GoogleLocationHelper(final Context context,
                                final LocationPreferences locationPreferences,
                                final LocationFormatterContract locationFormatter) {
        super(context, locationPreferences, locationFormatter);
        locationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest fix any enabled provider knows, or null without permission or fix.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected UserLocation findDeviceLocation() {
        if (!isLocationPermissionGranted()) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return null;
        }
        setLocationMechanism(LOCATION_MECHANISM_REAL_LOCATION);
        return new UserLocation.GpsUserLocation(newest.getLatitude(), newest.getLongitude(), "");
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void requestLocationUpdatesInternal(final OnLocationUpdateListener locationUpdateListener,
                                                  final float distanceThreshold,
                                                  final long maxFrequencyInMillis) {
        if (!isLocationPermissionGranted()) {
            return;
        }
        // One request at a time: a new listener replaces the previous one.
        removeLocationUpdatesInternal();
        locationListenerAdapter = new GoogleLocationListenerAdapter(getContext(), locationUpdateListener, this, getLocationFormatter());
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, maxFrequencyInMillis)
                .setMinUpdateDistanceMeters(distanceThreshold)
                .build();
        locationProviderClient.requestLocationUpdates(locationRequest, locationListenerAdapter, locationListenerAdapter.startHandlerThread());
        setLocationMechanism(LOCATION_MECHANISM_REAL_LOCATION);
    }

    @Override
    protected void removeLocationUpdatesInternal() {
        if (locationListenerAdapter != null) {
            locationProviderClient.removeLocationUpdates(locationListenerAdapter);
            locationListenerAdapter = null;
        }
    }
}
