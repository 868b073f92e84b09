/*
 * Stand-in for Google Play services' fused location provider (the FusedLocationProviderClient that
 * LocationServices.getFusedLocationProviderClient hands out). Play services is not on this machine;
 * without it every call of the library's client fails. This client answers from the device's own
 * location, Android's LocationManager (where Robolectric lets a test or a run set the device's
 * fixes as its GPS would):
 * - getLastLocation: the newest last known fix of the enabled providers, or null when there is none;
 * - requestLocationUpdates with a callback and a looper: each new fix of an enabled provider, on that
 *   looper, no closer than the request's smallest displacement and fastest interval;
 * - removeLocationUpdates of such a callback, and flushLocations (nothing is batched).
 * Without the location permission these fail with a SecurityException, as Play services answers.
 * The other calls fail as they do without Play services (API unavailable).
 */
package com.google.android.gms.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class StandInFusedLocationProviderClient implements FusedLocationProviderClient {

    /** The registered callbacks and the platform listener that feeds each. */
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    private final Context context;

    public StandInFusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasLocationPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static <T> Task<T> noPermission() {
        return Tasks.forException(new SecurityException("the app holds neither the fine nor the coarse location permission"));
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "no Play services on this device")));
    }

    /** The enabled providers that fix a location themselves (the passive one only repeats theirs). */
    private List<String> sources() {
        List<String> providers = new ArrayList<>(locationManager().getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    @SuppressLint("MissingPermission")
    private Location newestFix() {
        Location newest = null;
        for (String provider : sources()) {
            Location location = locationManager().getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return newest;
    }

    @Override
    public Task<Location> getLastLocation() {
        if (!hasLocationPermission()) {
            return noPermission();
        }
        return Tasks.forResult(newestFix());
    }

    @SuppressLint("MissingPermission")
    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!hasLocationPermission()) {
            return noPermission();
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        removeLocationUpdates(callback);
        android.location.LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        long minInterval = request.getMinUpdateIntervalMillis() == LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL
                ? request.getIntervalMillis() : request.getMinUpdateIntervalMillis();
        for (String provider : sources()) {
            locationManager().requestLocationUpdates(provider, minInterval,
                    request.getMinUpdateDistanceMeters(), listener, target);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return unavailable();
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return unavailable();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return unavailable();
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return unavailable();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        return unavailable();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return unavailable();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        return unavailable();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return unavailable();
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return unavailable();
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return unavailable();
    }

    @Override
    public Task<Void> setMockMode(boolean isMockMode) {
        return unavailable();
    }

    @Override
    public Task<Void> setMockLocation(Location mockLocation) {
        return unavailable();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
        return unavailable();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
        return unavailable();
    }

    @Override
    public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
        return unavailable();
    }

    /** No Play services key: this client is no GoogleApi. */
    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        throw new UnsupportedOperationException("the fused location stand-in has no Play services API key");
    }
}
