/*
 * Sending side of LocationManagerService. Each call's arguments are written into a parcel and sent
 * over the IBinder under the IGoogleLocationManagerService descriptor, with a fixed transaction
 * code per method. Parcelables go through ParcelHelper.writeParcelable and callbacks through
 * writeStrongInterface, in parameter order, so the service must read them in that same order.
 * Methods with nothing to return use transactNoResult. getLocationProvider, getFusedProvider and
 * getLastLocation use transactWithResult, read the reply and then recycle it.
 */
package location.fused;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.location.LocationRequest;

import md.LocationInfoRequest;
import md.LocationQuery;
import md.LocationUpdatesRequest;

public final class LocationManagerServiceProxy extends BinderProxy implements LocationManagerService {
    LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final k_2 getLocationProvider(LocationQuery query, LocationInfoCallback locationInfoCallback) throws RemoteException {
        // The parcel holds the query first and then the callback. Changing that order changes what
        // the service reads.
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, query);
        ParcelHelper.writeStrongInterface(parcel, locationInfoCallback);
        // Code 87 expects a reply. The reply's strong binder is turned into the returned k_2 by
        // k_2.a_2.i.
        Parcel reply = this.transactWithResult(87, parcel);
        k_2 cancelToken = k_2.a_2.i(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out, so nothing may read from
        // it afterwards.
        reply.recycle();
        return cancelToken;
    }

    @Override
    public final void setFusedProviderCallback(FusedLocationProviderCallback fusedLocationProviderCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, fusedLocationProviderCallback);
        // Only the callback is sent. No reply is read for code 67.
        this.transactNoResult(67, parcel);
    }

    @Override
    public final void registerLocationCallback(ListenerRegistration listenerRegistration, f_2 statusCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, listenerRegistration);
        ParcelHelper.writeStrongInterface(parcel, statusCallback);
        // Code 89 sends no reply back, so any status has to arrive through the f_2 callback.
        this.transactNoResult(89, parcel);
    }

    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, GeofencerCallbacks geofencerCallbacks) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, geofencingRequest);
        ParcelHelper.writeStrongInterface(parcel, geofencerCallbacks);
        // Code 74. Results for this request arrive on the GeofencerCallbacks, whose stub decodes
        // codes 1 to 3.
        this.transactNoResult(74, parcel);
    }

    @Override
    public final void removeGeofences(GeofencingRequest geofencingRequest, f_2 statusCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, geofencingRequest);
        ParcelHelper.writeStrongInterface(parcel, statusCallback);
        // Same request type as addGeofences, but with code 98 and an f_2 status callback instead
        // of GeofencerCallbacks.
        this.transactNoResult(98, parcel);
    }

    @Override
    public final void addGeofencesWithIntent(LocationUpdatesRequest request, PendingIntent pendingIntent, GeofencerCallbacks geofencerCallbacks) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        // The PendingIntent is written as a parcelable between the request and the callback.
        // requestLocationUpdatesWithIntent uses the same three-argument layout under code 97.
        ParcelHelper.writeStrongInterface(parcel, geofencerCallbacks);
        this.transactNoResult(57, parcel);
    }

    @Override
    public final void setLocationMockMode(MockModeRequest mockModeRequest) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, mockModeRequest);
        // Only the mock-mode request is sent, under code 59.
        this.transactNoResult(59, parcel);
    }

    @Override
    public final k_2 getFusedProvider(LocationQuery query, ListenerRegistration listenerRegistration) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, query);
        ParcelHelper.writeParcelable(parcel, listenerRegistration);
        // Unlike getLocationProvider, both arguments here are parcelables and no callback is
        // written. The k_2 comes only from the reply to code 92.
        Parcel reply = this.transactWithResult(92, parcel);
        k_2 cancelToken = k_2.a_2.i(reply.readStrongBinder());
        reply.recycle();
        return cancelToken;
    }

    @Override
    public final void requestLocationUpdatesWithIntent(LocationUpdatesRequest request, PendingIntent pendingIntent, f_2 statusCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeStrongInterface(parcel, statusCallback);
        // Code 97. Any status for this request comes back through the f_2 callback.
        this.transactNoResult(97, parcel);
    }

    @Override
    public final void getLocationInfo(LocationInfoRequest infoRequest, LocationInfoCallback locationInfoCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, infoRequest);
        ParcelHelper.writeStrongInterface(parcel, locationInfoCallback);
        // Code 82 sends the request and the callback, and any results arrive on the
        // LocationInfoCallback.
        this.transactNoResult(82, parcel);
    }

    @Override
    public final void requestLocationUpdatesWithRequest(ListenerRegistration listenerRegistration, LocationRequest locationRequest, f_2 statusCallback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, listenerRegistration);
        ParcelHelper.writeParcelable(parcel, locationRequest);
        ParcelHelper.writeStrongInterface(parcel, statusCallback);
        // The parcel order is registration, then request, then callback, under code 88.
        this.transactNoResult(88, parcel);
    }

    @Override
    public final void removeLocationUpdatesWithCallback(LocationInfoRequest infoRequest, ListenerRegistration listenerRegistration) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, infoRequest);
        ParcelHelper.writeParcelable(parcel, listenerRegistration);
        // Code 90 writes two parcelables and no callback, so this method returns no status for the
        // removal.
        this.transactNoResult(90, parcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // There are no arguments. An empty parcel goes out under code 7, and the reply holds the
        // Location.
        Parcel parcel = this.transactWithResult(7, this.obtainParcel());
        Location location = (Location)ParcelHelper.readParcelable(parcel, Location.CREATOR);
        // The reply is recycled after the Location is read, matching the other methods that read a
        // reply.
        parcel.recycle();
        return location;
    }
}
