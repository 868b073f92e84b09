package com.taltatia.common.location;

import android.annotation.SuppressLint;
import android.content.Context;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import io.reactivex.Maybe;

/**
 * Sets the device location as the user location on demand.
 */
public class DeviceLocationUpdateObservableGenerator {
    LocationPreferences locationPreferences;

    LocationHelper locationHelper;

    /**
     * Relies on the inject call to set locationPreferences and locationHelper, which getObservable
     * dereferences.
     */
    public DeviceLocationUpdateObservableGenerator(Context context) {
        AppDependencyInjection.getComponent(context).inject(this);
    }

    /**
     * Returns a Maybe that reads the latest device location, sets it as the user location
     * and deselects any custom location. It completes empty if no device location is available.
     *
     * @return a Maybe emitting the latest device location
     */
    @SuppressLint("MissingPermission")
    public Maybe<UserLocation> getObservable() {
        return Maybe.fromCallable(() -> {
            UserLocation latestDeviceLocation = locationHelper.getLatestDeviceLocationSync();
            // Returning null from Maybe.fromCallable completes the Maybe empty.
            if (latestDeviceLocation == null) return null;
            Hipster.d("Device location: %s", latestDeviceLocation);
            locationHelper.setUserLocation(latestDeviceLocation);
            // Runs after setUserLocation, so the device location is already current when the
            // custom selection is cleared.
            locationHelper.setSelectedCustomLocation(-1);
            return latestDeviceLocation;
        });
    }

    /**
     * Used by the generated factory. The Context constructor instead relies on the component
     * injection.
     */
    DeviceLocationUpdateObservableGenerator(LocationPreferences locationPreferences,
                                            LocationHelper locationHelper) {
        this.locationPreferences = locationPreferences;
        this.locationHelper = locationHelper;
    }
}
