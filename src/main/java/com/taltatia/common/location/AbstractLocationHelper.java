/*
 * Keeps the current user location, choosing between a stored custom location and the device
 * location, and publishes each change. getUserLocation falls back first to the selected custom
 * location in LocationPreferences, then to the last known device location. setUserLocation stores
 * the value and pushes it to both an Rx subject and LiveData. Subclasses supply the device
 * location and start or stop updates through abstract hooks. The public request and remove methods
 * call those hooks only while no custom location is selected (index -1).
 */
package com.taltatia.common.location;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.MutableLiveData;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.BasicConfig;
import com.taltatia.common.utils.DistanceCalculator;
import com.taltatia.location.domain.model.ToPrettyDistanceKt;

import io.reactivex.Notification;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractLocationHelper implements LocationHelper {
    public static final String LOCATION_MECHANISM_REAL_LOCATION = "RealLocation";
    public static final String LOCATION_MECHANISM_CUSTOM_LOCATION = "CustomLocation";

    /**
     * 60 * 1000 = 60000 milliseconds, that is one minute.
     */
    public static final long LOCATION_UPDATES_MAX_FREQUENCY = 60 * 1000;
    public static final float LOCATION_UPDATES_DISTANCE_THRESHOLD = 50;


    private final Context context;
    private final LocationPreferences locationPreferences;
    private final LocationFormatterContract locationFormatter;
    /**
     * Set only through setLocationMechanism by subclasses; null until then.
     */
    private String locationMechanism;

    /**
     * In-memory location. It stays null until setUserLocation runs or getUserLocation loads the
     * selected custom location. getCurrentUserLocation returns it raw, without fallbacks.
     */
    private UserLocation userLocation;
    private final PublishSubject<Notification<UserLocation>> userLocationChangeSubject;
    /**
     * Refers to the same instance as userLocationChangeSubject; the constructor assigns both
     * fields to one subject.
     */
    private final PublishSubject<Notification<UserLocation>> userLocationChangeObservable;
    private final MutableLiveData<UserLocation> _userLocationLiveData = new MutableLiveData<>();
    /**
     * Refers to the same object as _userLocationLiveData.
     */
    private final MutableLiveData<UserLocation> userLocationLiveData;
    private final DistanceCalculator distanceCalculator;

    public AbstractLocationHelper(final Context context,
                                  final LocationPreferences locationPreferences,
                                  final LocationFormatterContract locationFormatter) {
        this.context = context;
        this.locationPreferences = locationPreferences;
        this.locationFormatter = locationFormatter;
        userLocationChangeSubject = PublishSubject.create();
        distanceCalculator = new DistanceCalculator();
        userLocationLiveData = _userLocationLiveData;
        userLocationChangeObservable = userLocationChangeSubject;
    }

    @Override
    public void addUserLocationToHistory() {
        UserLocation currentUserLocation = getUserLocation();
        if (currentUserLocation != null) {
            // Copies the stored history into a new list before appending, then saves the whole
            // list back.
            ArrayList<UserLocation> userLocationHistory = new ArrayList<>(locationPreferences.getUserLocationHistory());
            userLocationHistory.add(currentUserLocation);
            locationPreferences.setUserLocationHistory(userLocationHistory);
            // indexOf returns the first equal entry, so a location already present earlier in the
            // history selects that earlier index.
            setSelectedCustomLocation(userLocationHistory.indexOf(currentUserLocation));
        }
    }

    @Override
    public void cacheUserLocation(UserLocation userLocation) {
        locationPreferences.persistLocationCache(userLocation.getLatitude(), userLocation.getLongitude());
    }

    @Override
    public UserLocation getCachedUserLocation() {
        Double cachedLatitude = locationPreferences.getCachedLatitude();
        Double cachedLongitude = locationPreferences.getCachedLongitude();
        // Uses the cached coordinates only when both are present, and the rebuilt location carries
        // an empty address line. Otherwise it falls back to getUserLocation, which may itself
        // return null.
        return cachedLatitude != null && cachedLongitude != null
                ? new UserLocation.GpsUserLocation(cachedLatitude, cachedLongitude, "") : getUserLocation();
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public double getDistance(final double latitude2, final double longitude2) {
        UserLocation userLocation = getUserLocation();
        // -1 means no location resolved. getPrettyDistanceToLocation relies on a negative value to
        // return an empty string.
        double distance = -1;
        if (userLocation != null) {
            distance = distanceCalculator.calculateDistance(userLocation.getLatitude(),
                    userLocation.getLongitude(),
                    latitude2,
                    longitude2);
            // Example: 10 km becomes 10 * 0.621371, about 6.21 miles.
            if (!BasicConfig.isMetricSystemWithNullCheck()) {
                // convert kilometers to miles when the metric system is not used
                distance = distance * 0.621371F;
            }
        }
        return distance;
    }

    @Override
    public String getGeocodeAddressLineForLocation(final UserLocation location) {
        return locationFormatter.getGeocodeAddressLineForLocation(location);
    }

    @Override
    public UserLocation getLatestDeviceLocationSync() {
        UserLocation deviceLocation = findDeviceLocation();
        // With no device fix, the stored last known device location is returned unchanged and
        // nothing is saved.
        if (deviceLocation == null) {
            return locationPreferences.getLastKnownDeviceLocation();
        } else {
            String addressTextFromDevice = locationFormatter.getGeocodeAddressLineForLocation(deviceLocation);
            if (addressTextFromDevice != null) {
                // Rebuilt as a GPS location carrying the geocoded address line, but only when
                // geocoding produced one. Otherwise the device location is kept as returned.
                deviceLocation = new UserLocation.GpsUserLocation(deviceLocation.getLatitude(),
                        deviceLocation.getLongitude(),
                        addressTextFromDevice);
            }
            locationPreferences.setLastKnownDeviceLocation(deviceLocation);
            return deviceLocation;
        }
    }

    protected final LocationFormatterContract getLocationFormatter() {
        return locationFormatter;
    }

    @Override
    public String getLocationMechanism() {
        return locationMechanism;
    }

    @Override
    public String getLocationParams() throws LocationNotSetException {
        UserLocation userLocation = getUserLocation();
        if (userLocation != null) {
            // LocationNotSetException is thrown both when no location resolves and when the
            // location yields no URL parameters.
            String urlParams = UserLocationKt.getUrlParams(userLocation);
            if (urlParams != null) {
                return urlParams;
            }
        }
        throw new LocationNotSetException("The user location has not been set");
    }

    protected final LocationPreferences getLocationPreferences() {
        return locationPreferences;
    }

    @Override
    public String getPrettyDistanceToLocation(final double latitude2, final double longitude2) {
        double distance = getDistance(latitude2, longitude2);
        if (distance >= 0) {
            return ToPrettyDistanceKt.toPrettyDistance(distance);
        }
        return "";
    }

    @Override
    public UserLocation getUserLocation() {
        // When a custom location index is stored, the location is loaded and set through
        // setUserLocation, which also notifies subscribers. Otherwise the last known device
        // location is returned without being stored in userLocation, so it is read again on each
        // call.
        if (userLocation == null) {
            if (locationPreferences.getSelectedCustomLocationIndex() > -1) {
                setUserLocation(locationPreferences.getSelectedCustomLocation());
            } else {
                return locationPreferences.getLastKnownDeviceLocation();
            }
        }
        return userLocation;
    }

    @Override
    public UserLocation getCurrentUserLocation() {
        return userLocation;
    }

    @Override
    public List<UserLocation> getUserLocationHistory() {
        return locationPreferences.getUserLocationHistory();
    }

    @Override
    public void removeLocationUpdates() {
        Hipster.d("onLocation removeLocationUpdates");
        // Index -1 means no custom location is selected. Only then are device updates stopped.
        if (locationPreferences.getSelectedCustomLocationIndex() == -1) {
            Hipster.d("onLocation removeLocationUpdates removing");
            removeLocationUpdatesInternal();
        }
    }

    protected abstract void removeLocationUpdatesInternal();

    @Override
    public void requestLocationUpdates(
            final OnLocationUpdateListener locationUpdateListener,
            final float distanceThreshold,
            final long maxFrequencyInMillis) {
        Hipster.d("onLocation requestLocationUpdates");
        // Same -1 check as in removeLocationUpdates, so device updates are requested only while no
        // custom location is selected.
        if ((locationPreferences.getSelectedCustomLocationIndex() == -1)) {
            Hipster.d("onLocation requestLocationUpdates adding");
            requestLocationUpdatesInternal(
                    locationUpdateListener,
                    distanceThreshold,
                    maxFrequencyInMillis);
        }
    }

    protected abstract void requestLocationUpdatesInternal(
            final OnLocationUpdateListener locationUpdateListener,
            final float distanceThreshold,
            final long maxFrequencyInMillis);

    protected void setLocationMechanism(final String locationMechanism) {
        this.locationMechanism = locationMechanism;
    }

    @Override
    public void setSelectedCustomLocation(int position) {
        // removeLocationUpdates checks the index stored before this call, so updates stop only
        // when switching away from the device location. Persisting -1 lets later request calls
        // start updates again.
        removeLocationUpdates();
        locationPreferences.persistCustomLocation(position);
    }

    @Override
    public void setUserLocation(final UserLocation value) {
        userLocation = value;
        Hipster.i("Set new user location: %s", value);
        // A null value is sent as an error notification inside onNext. The subject itself does not
        // terminate, so later changes still reach subscribers.
        final Notification<UserLocation> userLocationNotification =
                value == null ? Notification.createOnError(new LocationNotSetException()) :
                        Notification.createOnNext(value);
        userLocationChangeSubject.onNext(userLocationNotification);
        // postValue hands the value to the main thread, so this may be called from any thread.
        // Several quick posts may deliver only the last value.
        getUserLocationLiveData().postValue(value);
    }

    @Override
    public PublishSubject<Notification<UserLocation>> getUserLocationChangeObservable() {
        return userLocationChangeObservable;
    }

    @Override
    public MutableLiveData<UserLocation> getUserLocationLiveData() {
        return userLocationLiveData;
    }

    @Override
    public void setUserLocation(Address address) {
        // Only the address's first line is kept as the label, and the result is a manual location.
        UserLocation userLocation = new UserLocation.ManualUserLocation(address.getLatitude(), address.getLongitude(), address.getAddressLine(0));
        setUserLocation(userLocation);
    }

    protected abstract UserLocation findDeviceLocation();

    /**
     * Holder with no members; the marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
