/*
 * Binder interface for geofence operation results. Each method receives an int status code plus
 * either the affected geofence ids or the PendingIntent that was used for removal.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallbacks extends IInterface {
    void onAddGeofencesResult(int statusCode, String[] geofenceIds) throws RemoteException;

    void onRemoveGeofencesByIntentResult(int statusCode, PendingIntent pendingIntent) throws RemoteException;

    void onRemoveGeofencesByIdsResult(int statusCode, String[] geofenceIds) throws RemoteException;
}
