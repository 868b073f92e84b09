/*
 * Binder interface to the remote location manager service. It covers location updates, geofences,
 * mock mode, provider callbacks and last-location lookup. Requests travel as parcelables. Results
 * come back through a callback argument (f_2, GeofencerCallbacks or LocationInfoCallback), as a
 * returned k_2 for the two provider getters, or as a Location for getLastLocation.
 * LocationManagerServiceProxy implements it by turning each call into a numbered transaction.
 */
package location.fused;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.location.LocationRequest;

import md.LocationInfoRequest;
import md.LocationQuery;
import md.LocationUpdatesRequest;

public interface LocationManagerService extends IInterface {
    @Deprecated
    k_2 getLocationProvider(LocationQuery query, LocationInfoCallback locationInfoCallback) throws RemoteException;

    void setFusedProviderCallback(FusedLocationProviderCallback fusedLocationProviderCallback) throws RemoteException;

    void registerLocationCallback(ListenerRegistration listenerRegistration, f_2 statusCallback) throws RemoteException;

    @Deprecated
    void addGeofences(GeofencingRequest geofencingRequest, GeofencerCallbacks geofencerCallbacks) throws RemoteException;

    void removeGeofences(GeofencingRequest geofencingRequest, f_2 statusCallback) throws RemoteException;

    @Deprecated
    void addGeofencesWithIntent(LocationUpdatesRequest request, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks) throws RemoteException;

    @Deprecated
    void setLocationMockMode(MockModeRequest mockModeRequest) throws RemoteException;

    /**
     * Returns a k_2 like getLocationProvider, but takes a ListenerRegistration in place of a
     * callback.
     */
    k_2 getFusedProvider(LocationQuery query, ListenerRegistration listenerRegistration) throws RemoteException;

    void requestLocationUpdatesWithIntent(LocationUpdatesRequest request, PendingIntent pendingIntent, f_2 statusCallback) throws RemoteException;

    @Deprecated
    void getLocationInfo(LocationInfoRequest infoRequest, LocationInfoCallback locationInfoCallback) throws RemoteException;

    /**
     * Takes the same ListenerRegistration type that registerLocationCallback uses and that
     * removeLocationUpdatesWithCallback takes for removal.
     */
    void requestLocationUpdatesWithRequest(ListenerRegistration listenerRegistration, LocationRequest locationRequest, f_2 statusCallback) throws RemoteException;

    void removeLocationUpdatesWithCallback(LocationInfoRequest infoRequest, ListenerRegistration listenerRegistration) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;
}
