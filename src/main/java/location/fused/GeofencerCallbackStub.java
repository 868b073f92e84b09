/*
 * Receiving side of the geofencer callbacks. Each incoming parcel is read in a fixed order and
 * passed to one of three abstract result methods, which subclasses such as GeofencerResultCallback
 * implement. Every payload starts with an int status code. A string array of geofence ids follows
 * for codes 1 and 2, and a PendingIntent follows for code 3.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends BinderStub implements GeofencerCallbacks {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    // code 1: geofences added, code 2: removed by ids, code 3: removed by intent
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // Codes outside 1 to 3 are not handled and return false.
                    return false;
                }
                int statusCode = parcel.readInt();
                // The read order must match what the sender wrote: the status int first, then the
                // PendingIntent, then the end-of-data check.
                PendingIntent pendingIntent = (PendingIntent)ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR);
                ParcelHelper.checkNoDataAvail(parcel);
                this.onRemoveGeofencesByIntentResult(statusCode, pendingIntent);
                return true;
            }
            int statusCode = parcel.readInt();
            // Codes 1 and 2 share one layout, an int then a string array. They differ only in
            // which callback they reach.
            String[] geofenceIds = parcel.createStringArray();
            ParcelHelper.checkNoDataAvail(parcel);
            this.onRemoveGeofencesByIdsResult(statusCode, geofenceIds);
            return true;
        }
        int statusCode = parcel.readInt();
        String[] geofenceIds = parcel.createStringArray();
        ParcelHelper.checkNoDataAvail(parcel);
        this.onAddGeofencesResult(statusCode, geofenceIds);
        return true;
    }
}
